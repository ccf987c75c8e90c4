// Stand-in for the Kotlin runtime's map builder as the app refers to it.
package g3

object s_2 {
    fun <K, V> M(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
}
