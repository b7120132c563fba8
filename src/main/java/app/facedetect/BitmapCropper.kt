/*
 * Crops the captured bitmap to a face rectangle and hands the cut-out to setPhoto. If the
 * rectangle cannot be cut from the bitmap, it logs the error and runs clearError instead.
 */
package app.facedetect

import android.graphics.Bitmap
import android.graphics.Rect
import app.logging.Logger2
import app.selfie.capture.ClearErrorAction
import app.selfie.capture.SetPhotoAction

class BitmapCropper(private val bitmap: Bitmap,
                    private val setPhoto: SetPhotoAction,
                    private val clearError: ClearErrorAction) : Function1<Rect, Unit> {
    override fun invoke(faceRect: Rect) {
        try {
            // createBitmap throws IllegalArgumentException for an area outside the source: for
            // example, left 80 plus width 40 on a bitmap 100 pixels wide reaches 120.
            val croppedImage = Bitmap.createBitmap(
                bitmap,
                faceRect.left,
                faceRect.top,
                faceRect.width(),
                faceRect.height()
            )
            setPhoto(croppedImage)
        } catch (e: IllegalArgumentException) {
            Logger2.error(e)
            this.clearError.invoke()
        }
    }
}
