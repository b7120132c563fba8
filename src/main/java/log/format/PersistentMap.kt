/*
 * Map contract extended with keyed mutation and a builder, both yielding PersistentHashMap types.
 */
package log.format

interface PersistentMap<K, V> : Map<K, V>, ValueMap, ValueScope {
    fun mutate(key: MapKey, value: MapMutator<*>): w0.PersistentHashMap<K, V>
    fun builder(): w0.PersistentHashMap.PersistentMapBuilder<K, V>
}
