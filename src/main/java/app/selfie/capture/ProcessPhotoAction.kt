/*
 * Runs after a capture to prepare the saved selfie for face detection. It decodes the file and
 * rotates it upright from its EXIF orientation. It then hands the result to face detection with a
 * BitmapCropper built from the rotated bitmap, SetPhotoAction and ClearErrorAction, plus a
 * UnitInvoker wrapping ClearErrorAction.
 */
package app.selfie.capture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.facedetect.BitmapCropper
import app.facedetect.UnitInvoker
import com.telvania.user.app_dependant_steps.selfie.taking.ui.SelfieTakingFragment
import java.io.File
import androidx.exifinterface.media.ExifInterface
import com.google.mlkit.vision.common.InputImage

class ProcessPhotoAction(
    val fragment: SelfieTakingFragment) : () -> Unit {

    override fun invoke() {
        with(fragment.selfieViewModel) {
            // This is the same file name that CaptureClickListener writes the capture to.
            val photoFile =
                File(context.filesDir, "selfie_photo")
            val photoPath = photoFile.absolutePath
            val setPhotoAction = SetPhotoAction(this)
            val clearErrorAction = ClearErrorAction(this)
            val bitmapToProcess = BitmapFactory.decodeFile(photoFile.absolutePath)

            val exif = ExifInterface(photoPath)
            // EXIF orientation tag, 1 (normal) when absent
            val orientationTag =
                exif.getAttributeInt("Orientation", 1)

            // Only the three pure rotation tags are handled, and mirrored or unknown tags give 0.
            // For example, tag 6 means the stored image must turn 90 degrees clockwise to display
            // upright.
            val rotate =
                when (orientationTag) {
                    6 -> 90
                    3 -> 180
                    8 -> 270
                    else -> 0
                }

            val matrix = Matrix()
            matrix.postRotate(rotate.toFloat())

            // For 90 and 270 the copy's width and height swap, and filter true smooths the rotated
            // pixels.
            val bitmap = Bitmap.createBitmap(
                bitmapToProcess,
                0,
                0,
                bitmapToProcess.width,
                bitmapToProcess.height,
                matrix,
                true
            )

            // Rotation is passed as 0 because the bitmap has already been turned upright.
            val frame = InputImage.fromBitmap(bitmap, 0)

            processor.detectFaces(
                frame,
                BitmapCropper(
                    bitmap,
                    setPhotoAction,
                    clearErrorAction
                ),
                UnitInvoker(clearErrorAction)
            )
        }
    }
}
