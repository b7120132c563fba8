/*
 * Adapts a no-argument callback to a Task failure listener that logs the exception before invoking
 * it.
 */
package app.facedetect

import app.logging.Logger2
import com.google.android.gms.tasks.OnFailureListener

class InvokeOnFailureListener(private val callback: Function0<Unit>) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Logger2.error(exception)
        callback.invoke()
    }
}
