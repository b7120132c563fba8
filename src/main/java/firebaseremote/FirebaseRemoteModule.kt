package firebaseremote

import android.content.Context
import com.google.firebase.storage.FirebaseStorage

/** The app's Firebase Storage bucket. */
class FirebaseRemoteModule(context: Context) {
    val storage: FirebaseStorage = FirebaseStorage.getInstance()
}
