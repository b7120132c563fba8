package app.selfie.capture

import android.view.View
import com.telvania.user.app_dependant_steps.selfie.taking.ui.SelfieTakingFragment
import java.io.File
import camera.ImageCapture
import selfiecamera.CaptureCallback
import app.config.listeners.ExecutorHelper

class CaptureClickListener(
    val fragment: SelfieTakingFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // HideLoadingAction, handed to the capture callback below, is what clears this flag again.
        fragment.setProcessing(true)

        with(fragment.selfieCameraManager) {
            val processPhotoAction = ProcessPhotoAction(fragment)
            val hideLoadingAction = HideLoadingAction(fragment)

            // Nothing is taken when imageCapture is null. The output file name must match the one
            // ProcessPhotoAction decodes.
            imageCapture?.takePicture(
                ImageCapture.OutputFileOptions(File(context.filesDir, "selfie_photo")),
                ExecutorHelper.getMainExecutor(context),
                CaptureCallback(processPhotoAction, hideLoadingAction)
            )
        }
    }
}
