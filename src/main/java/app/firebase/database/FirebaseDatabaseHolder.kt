package app.firebase.database

import android.content.Context
import com.google.firebase.database.FirebaseDatabase

/**
 * The app's Realtime Database, as the component provides it (one for the app).
 */
class FirebaseDatabaseHolder(context: Context) {
    val database: FirebaseDatabase = FirebaseDatabase.getInstance()
}
