package app.selfie.capture

import android.view.View
import com.telvania.user.app_dependant_steps.selfie.taking.ui.SelfieTakingFragment
import java.io.File
import androidx.camera.core.ImageCapture
import selfiecamera.CaptureCallback
import androidx.core.content.ContextCompat

class CaptureClickListener(
    val fragment: SelfieTakingFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // HideLoadingAction, handed to the capture callback below, is what clears this flag again.
        fragment.setGroupHidden(true)

        with(fragment.analyzerFactory!!) {
            val processPhotoAction = ProcessPhotoAction(fragment)
            val hideLoadingAction = HideLoadingAction(fragment)

            // Nothing is taken when imageCapture is null, and the controls are shown again. The
            // output file name must match the one ProcessPhotoAction decodes.
            imageCapture?.takePicture(
                ImageCapture.OutputFileOptions.Builder(File(context.filesDir, "selfie_photo")).build(),
                ContextCompat.getMainExecutor(context),
                CaptureCallback(processPhotoAction, hideLoadingAction)
            ) ?: fragment.setGroupHidden(false)
        }
    }
}
