// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, which the registry does not serve): the
// anonymous sign-in that the top-up's amount screen asks before it reads Firestore; it succeeds, as the service's
// does for any device.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {}

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInAnonymously() {
        return Tasks.forResult(new AuthResult() {});
    }
}
