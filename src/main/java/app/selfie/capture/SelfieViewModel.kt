/*
 * Holds the context and face detector used in photo processing, plus single-event streams for
 * loading, the processed photo and errors.
 */
package app.selfie.capture

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import app.facedetect.FaceDetectorHelper
import app.livedata.SingleEventLiveData

class SelfieViewModel(
    val context: Context,
    val processor: FaceDetectorHelper,
) : ViewModel() {

    val loadingState = SingleEventLiveData<Boolean>()

    val photoState = SingleEventLiveData<Bitmap>()

    /**
     * Void payload, so only the event matters; ClearErrorAction emits it as null.
     */
    val errorState = SingleEventLiveData<Void>()
}
