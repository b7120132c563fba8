/*
 * Keeps two app settings in the preferences of the injected manager: a tutorial flag and the last
 * version-check response, stored as Gson JSON. Reads go straight to the preferences. The flag is
 * written through putBoolean, and the response through edit().apply().
 */
package com.quadero.app.common.data

import android.content.SharedPreferences
import com.google.gson.Gson
import com.telvania.user.common.data.LastMandatoryUpdateRequestResponse
import app.storage2.AppDatabase as SharedPreferencesManager

class AppInfo(
    private val appSharedPreferencesManager: SharedPreferencesManager
) {
    companion object {
        private const val tutorialShownKey = "SUBECOMMONS_TUTORIAL_SHOWN_KEY"
        private const val lastMandatoryUpdateKey = "SUBECOMMONS_LAST_MANDATORY_UPDATE_KEY"
    }

    /**
     * Reads false when the key has never been written.
     */
    var tutorialShown: Boolean
        get() =
            (appSharedPreferencesManager.preferences as SharedPreferences).getBoolean(tutorialShownKey, false)
        set(value) {
            appSharedPreferencesManager.putBoolean(tutorialShownKey, value)
        }

    /** The last answer of the version check, kept for when the check fails. */
    var lastMandatoryUpdate: LastMandatoryUpdateRequestResponse?
        get() = appSharedPreferencesManager.preferences.getString(lastMandatoryUpdateKey, null)
            ?.let { Gson().fromJson(it, LastMandatoryUpdateRequestResponse::class.java) }
        set(value) {
            // A null value is written as Gson's JSON "null", which the getter reads back as null;
            // apply() saves in the background.
            appSharedPreferencesManager.preferences.edit().putString(lastMandatoryUpdateKey, Gson().toJson(value)).apply()
        }
}
