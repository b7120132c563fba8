/*
 * Gives map entries the Map.Entry rules for equality and hashing, using the key and value fields
 * of the base class. Any Map.Entry with an equal key and value compares equal, with null matching
 * null.
 */
package util.map;

import collection.AbstractEntryBase;

import entries.ValueContainer;

import java.util.Map;

public abstract class AbstractMapEntry<K, V> extends AbstractEntryBase implements Map.Entry<K, V> {

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object k = this.key;
            if (k == null ? entry.getKey() == null : k.equals(entry.getKey())) {
                // The stored value is cast to ValueContainer.EntryValue, so a value of another
                // type throws ClassCastException here.
                ValueContainer.EntryValue entryValue = (ValueContainer.EntryValue) this.value;
                Object value = entry.getValue();
                return entryValue == null ? value == null : entryValue.equals(value);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object k = this.key;
        int hashCode = k == null ? 0 : k.hashCode();
        ValueContainer.EntryValue entryValue = (ValueContainer.EntryValue) this.value;
        // XOR of the key and value hashes, with 0 for null; for example, hashes 6 and 3 give 5.
        return hashCode ^ (entryValue != null ? entryValue.hashCode() : 0);
    }
}
