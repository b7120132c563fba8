/*
 * Extension helpers that save or remove a single string preference, committing each change
 * synchronously.
 */
package app.core

import android.content.SharedPreferences

fun SharedPreferences.removePreference(key: String?) {
    val editor = edit()
    editor.remove(key)
    editor.commit()
}

fun SharedPreferences.putPreference(key: String?, value: String?) {
    this.edit()?.apply {
        putString(key, value)
        commit()
    }
}

@JvmName("putPreferenceIn")
fun putPreference(sharedPreferences: SharedPreferences, key: String?, value: String?) =
    sharedPreferences.putPreference(key, value)
