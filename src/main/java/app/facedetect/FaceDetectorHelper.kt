/*
 * Runs ML Kit face detection in accurate mode and reports the outcome through two callbacks. A
 * non-empty result sends a bounding box to onFaceRect. An empty result or a failed task both end
 * in onNoFace, and a failure is logged first. One detector is built per helper and reused on every
 * call.
 */
package app.facedetect

import android.graphics.Rect
import app.logging.Logger2
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions

class FaceDetectorHelper {
    private val detector: FaceDetector

    init {
        val highAccuracyOpts = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE).build()

        detector = FaceDetection.getClient(highAccuracyOpts)
    }

    fun detectFaces(image: InputImage, onFaceRect: Function1<Rect, Unit>, onNoFace: Function0<Unit>) {
        this.detector.process(image)
            .addOnSuccessListener {
                if (it.isNotEmpty()) {
                    Logger2.debug("Face Detected")
                    // Only element 0 is used; any further faces in the list are ignored.
                    val rect = it[0].boundingBox
                    onFaceRect(rect)
                } else {
                    onNoFace()
                }
            }
            .addOnFailureListener(
                InvokeOnFailureListener(onNoFace)
            )
    }
}
