/*
 * Reads the saved messaging token from the app's shared preferences.
 */
package app.resource

import android.content.SharedPreferences
import app.storage2.AppDatabase

class TokenStore(
    val appSharedPreferencesManager: AppDatabase
) {

    /**
     * If no token has been written yet, the empty default is returned.
     */
    fun getToken(): String {
        return (appSharedPreferencesManager.sharedPreferences as SharedPreferences)
            .getString("NSSACOMMONS_CLOUD_MESSAGING_TOKEN_KEY", "")!!
    }
}
