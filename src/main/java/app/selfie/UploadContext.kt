package app.selfie

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.firebase.FirebaseStorageUploader
import app.user3.EncryptedUserPrefs
import com.telvania.user.common.data.model.user.UserRepository

/**
 * Dependencias necesarias para subir la selfie.
 */
class UploadContext(
    val firebaseStorageUploader: FirebaseStorageUploader,
    val userRepository: UserRepository,
    val userInfo: EncryptedUserPrefs,
) {
    /** Uploads bitmap as the user's selfie: the answer turns true once it is stored, false if that fails. */
    fun execute(bitmap: Bitmap): LiveData<Boolean> =
        MutableLiveData<Boolean>().also { SelfieUploader(this, bitmap, it).invoke() }
}
