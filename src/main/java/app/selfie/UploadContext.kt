package app.selfie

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
)
