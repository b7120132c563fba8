// Stand-in for Firebase Storage (com.google.firebase:firebase-storage, which the registry does not serve): one
// in-memory bucket that keeps the bytes uploaded under each path for the life of the process.
package com.google.firebase.storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    private FirebaseStorage() {}

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
