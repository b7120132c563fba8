package selfiepreview

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel

/** The selfie that the camera screen took, kept for the screen that validates it (shared by the activity). */
class PreviewState : ViewModel() {
    lateinit var photo: Bitmap
}
