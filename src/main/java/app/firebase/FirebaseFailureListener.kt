package app.firebase

import app.logging.Logger2
import com.google.android.gms.tasks.OnFailureListener

/** Logs why an upload failed and runs onFailure. */
class FirebaseFailureListener(private val onFailure: () -> Unit) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Logger2.error(exception)
        onFailure()
    }
}
