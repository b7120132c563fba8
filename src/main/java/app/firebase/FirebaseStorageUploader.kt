package app.firebase

import firebaseremote.FirebaseRemoteModule

/** Where uploads go: the bucket of remoteModule. */
class FirebaseStorageUploader(val remoteModule: FirebaseRemoteModule)
