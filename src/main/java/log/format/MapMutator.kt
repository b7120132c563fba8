/*
 * Functional interface that computes a value from a PersistentMap.
 */
package log.format

fun interface MapMutator<T> {
    fun apply(map: PersistentMap<*, *>): T
}
