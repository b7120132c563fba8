// Stand-in for Firebase Realtime Database: see FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference child(String pathString) {
        // Path segments are not checked here, unlike Firebase, which throws on '.', '#', '$', '['
        // or ']'.
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Replaces the value at this path (null removes it); maps and lists become children, as the service keeps them. */
    public Task<Void> setValue(Object value) {
        synchronized (database) {
            Map<String, Object> node = database.root;
            String[] keys = path.split("/");
            for (int i = 0; i < keys.length - 1; i++) {
                Object next = node.get(keys[i]);
                if (!(next instanceof Map)) node.put(keys[i], next = new TreeMap<String, Object>());
                node = cast(next);
            }
            Object tree = tree(value);
            if (tree == null) node.remove(keys[keys.length - 1]);
            else node.put(keys[keys.length - 1], tree);
        }
        return Tasks.forResult(null);
    }

    /** The value at this path now. */
    public Task<DataSnapshot> get() {
        synchronized (database) {
            Object node = database.root;
            for (String key : path.split("/")) node = node instanceof Map ? cast(node).get(key) : null;
            return Tasks.forResult(new DataSnapshot(getKey(), tree(node)));
        }
    }

    /** A copy of the value as the service stores it: maps keyed and sorted by their keys, lists keyed by index. */
    static Object tree(Object value) {
        if (value instanceof List) {
            Map<String, Object> copy = new TreeMap<>();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) if (list.get(i) != null) copy.put(String.valueOf(i), tree(list.get(i)));
            // Reads give back this map, where Firebase gives a List when the keys look like array
            // indices.
            return copy.isEmpty() ? null : copy;
        }
        if (value instanceof Map) {
            Map<String, Object> copy = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = tree(e.getValue());
                if (v != null) copy.put(String.valueOf(e.getKey()), v);
            }
            return copy.isEmpty() ? null : copy;
        }
        // Numbers keep their Java type in this stub, unlike Firebase, which hands integral numbers
        // back as Long.
        return value instanceof Enum ? ((Enum<?>) value).name() : value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object node) {
        return (Map<String, Object>) node;
    }
}
