/*
 * Builds a FirebaseStorage for a bucket URL after checking its scheme.
 */
package app.storage

import app.firebase.FirebaseAppHolder
import app.storageurl.StorageUrlParser
import com.google.firebase.storage.FirebaseStorage
import java.io.UnsupportedEncodingException

object StorageReferences {

    fun getStorage(
        firebaseApp: FirebaseAppHolder,
        url: String
    ): FirebaseStorage {
        if (!url.lowercase().startsWith("gs://")) {
            throw IllegalArgumentException(
                "Please use a gs:// URL for your Firebase Storage bucket."
            )
        }
        return try {
            FirebaseStorage.a(
                firebaseApp,
                StorageUrlParser.parse(url)
            )
        } catch (e: UnsupportedEncodingException) {
            // Encoding failures from parsing are rethrown as IllegalArgumentException, the same
            // type the scheme check throws.
            throw IllegalArgumentException("The storage Uri could not be parsed.")
        }
    }
}
