// Stand-in for Firebase Realtime Database: see FirebaseDatabase.
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : DatabaseReference.cast(value).entrySet()) children.add(new DataSnapshot(e.getKey(), e.getValue()));
        }
        return children;
    }

    /**
     * The value as an object of the class, as the service's mapper makes it: a new instance from the no-argument
     * constructor, then each stored field through its setter (numbers to the setter's number type, names to enums).
     */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) return null;
        // A value that is not a map is only cast here; Firebase's mapper converts a stored Long to
        // an asked Integer or Double.
        if (!(value instanceof Map)) return valueType.cast(value);
        try {
            T instance = valueType.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> e : DatabaseReference.cast(value).entrySet()) {
                String setter = "set" + Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1);
                // Only setters are filled in this stub; Firebase's mapper also fills public
                // fields.
                for (Method m : valueType.getMethods()) {
                    if (m.getName().equals(setter) && m.getParameterCount() == 1) m.invoke(instance, convert(e.getValue(), m.getParameterTypes()[0]));
                }
            }
            return instance;
        } catch (ReflectiveOperationException ex) {
            // Firebase throws DatabaseException on a failed conversion; this stub throws
            // IllegalStateException.
            throw new IllegalStateException("Can't convert the value at " + key + " to " + valueType.getName() + ": " + ex);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object v, Class<?> type) {
        if (type.isEnum()) return Enum.valueOf((Class<Enum>) type, v.toString());
        if (type == int.class || type == Integer.class) return ((Number) v).intValue();
        if (type == long.class || type == Long.class) return ((Number) v).longValue();
        if (type == double.class || type == Double.class) return ((Number) v).doubleValue();
        return v;
    }
}
