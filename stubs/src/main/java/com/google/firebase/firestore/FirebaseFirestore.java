// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, which the registry does not serve): in-memory
// collections of documents (maps of field values) for the life of the process, read through references to them.
// The tests and the start command set the documents that the app reads (the top-up's preset amounts,
// subecharge-amounts/y0vXMUAAYnTNbfanK2SZ).
package com.google.firebase.firestore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** The documents' fields, by path (collection/document). */
    final Map<String, Map<String, Object>> documents = new ConcurrentHashMap<>();

    private FirebaseFirestore() {}

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
