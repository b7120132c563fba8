// Stand-in for Firebase Authentication: see FirebaseAuth. The result of a sign-in (the app reads nothing of it).
package com.google.firebase.auth;

public interface AuthResult {}
