/*
 * Maps numeric identifiers to attached instances; attach throws IllegalArgumentException for an
 * identifier already in use and keeps the first instance.
 */
package app.evvolix.channel

class ViewManager {
    val instances = HashMap<Long, Any>()

    fun attach(identifier: Long, instance: Any) {
        require(identifier !in instances) { "Identifier already in use: $identifier" }
        instances[identifier] = instance
    }
}
