/*
 * Handles the result of a token-fetch task. On success it saves the token into the token store's
 * shared preferences and sets a Boolean flag so the token is marked as needing an update.
 */
package app.resource

import android.content.SharedPreferences
import app.core.putPreference
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class TokenRefreshListener(
    private val tokenStore: TokenStore
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        val preferences = tokenStore.appSharedPreferencesManager
        // A failed task, a null result or an empty result leaves both preferences untouched. The
        // success check runs first, so a failed task's result is never read.
        if (task.isSuccessful && !task.result.isNullOrEmpty()) {
            val token = task.result!!
            putPreference(
                preferences.sharedPreferences as SharedPreferences,
                "NSSACOMMONS_CLOUD_MESSAGING_TOKEN_KEY",
                token
            )
            preferences.putBoolean(
                "MUST_UPDATE_CLOUD_MESSAGING_TOKEN_KEY",
                true
            )
        }
    }
}
