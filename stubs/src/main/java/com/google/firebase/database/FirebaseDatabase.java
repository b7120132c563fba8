// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, which the registry does not
// serve): one in-memory tree of values (maps of maps, strings, numbers, booleans) for the life of the process,
// read and written through references to its paths. The tests and the start command set the data that the app reads.
package com.google.firebase.database;

import java.util.Map;
import java.util.TreeMap;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    final Map<String, Object> root = new TreeMap<>();

    private FirebaseDatabase() {}

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
