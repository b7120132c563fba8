/*
 * Feeds each camera frame to face detection, passing a crop action and a close action that both
 * release the frame when they finish; frames without a media image are closed at once.
 */
package app.imageanalysis

import android.graphics.Bitmap
import app.analysis.ImageAnalysisUseCase
import app.camera.AnalyzerContract
import app.camera.ImageProxy
import app.facedetect.FaceDetectorHelper
import com.google.mlkit.vision.common.InputImage

internal class ImageAnalyzer(
    val callback: CropCallback
) : AnalyzerContract.Analyzer {

    /**
     * One detector helper is created per analyzer and reused for every frame.
     */
    private val processor = FaceDetectorHelper()

    /**
     * onCropped receives the cropped bitmap with its top and bottom as fractions of the rotated
     * frame height; onFrameSkipped covers every frame that yields no crop.
     */
    interface CropCallback : ImageAnalysisUseCase.AnalysisCallback {
        fun onCropped(faceBitmap: Bitmap, topRatio: Float, bottomRatio: Float)
        fun onFrameSkipped()
    }

    override fun analyze(proxy: ImageProxy) {
        val mediaImage = proxy.wrapped.image
        if (mediaImage != null) {
            // The frame's rotation is passed so detection works on an upright image.
            val frame = InputImage.fromMediaImage(mediaImage, proxy.imageInfo.rotationDegrees)

            processor.detectFaces(
                frame,
                CropFrameLambda(proxy, this),
                CloseFrameLambda(proxy, this)
            )
        } else {
            // No callback fires in this case; the frame is only released.
            proxy.close()
        }
    }
}
