package app.firebase

import app.logging.Logger2
import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.UploadTask

/** Logs how much of an upload has been sent. */
class FirebaseProgressListener : OnProgressListener<UploadTask.TaskSnapshot> {
    override fun onProgress(snapshot: UploadTask.TaskSnapshot) {
        Logger2.debug("Upload: ${snapshot.bytesTransferred} of ${snapshot.totalByteCount} bytes")
    }
}
