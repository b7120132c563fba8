/*
 * Ends the signed-in session in a single call. It removes the three stored tokens, sets the
 * pending-steps flag, restarts the app at PremainActivity on a fresh task, and cancels every
 * notification.
 */
package session

import android.content.Context
import android.content.Intent
import app.core.removePreference
import app.logging.Logger2
import app.user3.EncryptedUserPrefs
import com.telvania.user.common.ui.PremainActivity
import notifications.NotificationHelper

class SessionManager(
    val context: Context,
    val userInfo: EncryptedUserPrefs
) {

    fun closeSession() {
        Logger2.debug("Closing session and redirecting to login")

        // Clear authentication tokens
        userInfo.encryptedPrefs.removePreference("PREMAIN_USER_ACCESS_TOKEN_KEY")
        userInfo.encryptedPrefs.removePreference("PREMAIN_USER_FIREBASE_TOKEN_KEY")
        userInfo.encryptedPrefs.removePreference("PREMAIN_USER_REFRESH_TOKEN_KEY")

        // Mark the user as having pending steps
        val editor = userInfo.encryptedPrefs.edit()
        editor.putBoolean("WITH_PENDING_STEPS_KEY", true)
        // commit() writes synchronously, so the flag is stored before the activity switch below.
        editor.commit()

        // Navigate to PremainActivity and clear the activity stack
        val intent = Intent(context, PremainActivity::class.java).apply {
            // NEW_TASK allows starting from a context that is not an Activity. Together with
            // CLEAR_TASK, the existing activities are finished, so Back cannot return to them.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        context.startActivity(intent)

        // Cancel all notifications
        NotificationHelper(context).notificationManager.cancelAll()
    }
}
