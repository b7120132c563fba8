package app.firebase

import com.google.firebase.storage.UploadTask

/** Runs onSuccess when an upload ends well. */
class FirebaseSuccessListener(private val onSuccess: () -> Unit) {
    fun invoke(snapshot: UploadTask.TaskSnapshot) = onSuccess()
}
