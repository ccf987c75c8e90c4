// Stand-in for the Kotlin runtime's pair type as the app refers to it.
package f3

typealias d_2<A, B> = Pair<A, B>
