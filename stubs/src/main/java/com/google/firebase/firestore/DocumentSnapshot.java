// Stand-in for Cloud Firestore: see FirebaseFirestore.
package com.google.firebase.firestore;

import java.util.Map;

public final class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /** The field's value (lists and maps as stored), or null where the document has no such field. */
    public Object get(String field) {
        return data == null ? null : data.get(field);
    }
}
