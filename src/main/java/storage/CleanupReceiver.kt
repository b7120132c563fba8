package storage

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Runs [onCleanup] each time the broadcast it is registered for arrives (the user prefs cleanup at
 * logout, "ON_USER_SHARED_PREFERENCES_CLEANUP"), so the holder can reload what it keeps.
 */
class CleanupReceiver(private val onCleanup: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) = onCleanup()
}
