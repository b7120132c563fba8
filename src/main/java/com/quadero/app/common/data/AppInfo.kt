package com.quadero.app.common.data

import android.content.SharedPreferences
import preferences.SharedPreferencesManager

class AppInfo(
    private val appSharedPreferencesManager: SharedPreferencesManager
) {
    companion object {
        private const val tutorialShownKey = "SUBECOMMONS_TUTORIAL_SHOWN_KEY"
    }

    /**
     * Reads false until a value is stored under this key. Reads go straight to the preferences and
     * writes go through the manager.
     */
    var tutorialShown: Boolean
        get() =
            (appSharedPreferencesManager.preferences as SharedPreferences).getBoolean(tutorialShownKey, false)
        set(value) {
            appSharedPreferencesManager.putBoolean(tutorialShownKey, value)
        }
}
