package app.facedetect

import android.graphics.Rect
import app.logging.Logger2
import e9.i_2
import p9.a_2
import p9.h_2

class FaceDetectorHelper {
    private val detector: a_2

    init {
        val highAccuracyOpts = n9.d_2(0)
        val detectorFactory = i_2.c().a(p9.d_2::class.java)

        detector = a_2(detectorFactory.a.get(highAccuracyOpts) as h_2, detectorFactory.b, highAccuracyOpts)
    }

    /**
     * Exactly one of onFaceRect or onNoFace runs per call, from the task listeners.
     */
    fun detectFaces(image: l9.a_2, onFaceRect: Function1<Rect, Unit>, onNoFace: Function0<Unit>) {
        this.detector.A(image)
            .addOnSuccessListener {
                // An empty face list is handled like a failure: onNoFace runs.
                if (it.isNotEmpty()) {
                    Logger2.debug("Face Detected")
                    // Only the first detected face is used; any others are ignored.
                    val rect = it[0].a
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
