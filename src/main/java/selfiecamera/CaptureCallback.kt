package selfiecamera

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.logging.Logger2

/** Runs onSaved once the picture is in its file, or onFailed when it could not be taken. */
class CaptureCallback(
    private val onSaved: () -> Unit,
    private val onFailed: () -> Unit
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) = onSaved()

    override fun onError(exception: ImageCaptureException) {
        Logger2.error(exception)
        onFailed()
    }
}
