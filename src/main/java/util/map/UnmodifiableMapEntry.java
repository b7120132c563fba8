/*
 * Read-only map entry: equality and hashing come from AbstractMapEntry, and setValue always
 * throws.
 */
package util.map;

import marker.ReadOnlyEntryMarker;

public final class UnmodifiableMapEntry<K, V> extends AbstractMapEntry<K, V> implements ReadOnlyEntryMarker {
    @Override
    public final V setValue(V newValue) {
        throw new UnsupportedOperationException("setValue() is not supported");
    }
}
