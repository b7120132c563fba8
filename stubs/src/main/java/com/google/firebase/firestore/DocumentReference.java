// Stand-in for Cloud Firestore: see FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

public final class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** Replaces the document with these fields. */
    public Task<Void> set(Map<String, Object> data) {
        firestore.documents.put(path, Map.copyOf(data));
        return Tasks.forResult(null);
    }

    /** The document now; one that was never set is a snapshot that does not exist. */
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(firestore.documents.get(path)));
    }
}
