/*
 * Uploads a bitmap as the current user's selfie. It names the file from the user's id under
 * selfies, compresses the bitmap to JPEG at quality 100 in memory, and starts a Firebase Storage
 * byte upload. invoke returns at once, and the flag changes later through the success or failure
 * listener.
 */
package app.selfie

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.firebase.FirebaseFailureListener
import app.firebase.FirebaseProgressListener
import app.firebase.FirebaseSuccessListener
import java.io.ByteArrayOutputStream

/**
 * Comprime el bitmap en JPEG y lo sube a `selfies/<userId>.jpg` en Firebase Storage,
 * actualizando el flag según el resultado.
 */
class SelfieUploader(
    private val context: UploadContext,
    private val bitmap: Bitmap,
    private val flag: MutableLiveData<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // The file name is the loaded user's id followed by .jpg, so each new upload overwrites
        // that user's previous selfie.
        val fileName = context.userRepository.userInfo.loadUser().id + ".jpg"
        val onSuccess = SetFlagTrue(flag)
        val onFailure = SetFlagFalse(flag)
        val upload = context.firebaseStorageUploader.remoteModule.storage
        val reference = upload
            .reference
            .child("selfies")
            .child(fileName)
        val baos = ByteArrayOutputStream()
        // The whole JPEG is held in memory and uploaded as one byte array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val data = baos.toByteArray()

        // On success, SetFlagTrue runs and sets the flag to true. On failure, SetFlagFalse runs
        // and sets it to false.
        val uploadTask = reference.putBytes(data)
        uploadTask.addOnProgressListener(FirebaseProgressListener())
            .addOnSuccessListener(FirebaseSuccessListener(onSuccess)::invoke)
            .addOnFailureListener(FirebaseFailureListener(onFailure))
    }
}
