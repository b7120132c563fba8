package app.core

import Z2.a_2
import android.content.SharedPreferences

/**
 * Both helpers use commit(), which writes synchronously on the calling thread.
 */
fun a_2.removePreference(key: String?) {
    val editor = edit() as a_2.a_3
    editor.remove(key)
    editor.commit()
}

fun SharedPreferences.putPreference(key: String?, value: String?) {
    this.edit()?.apply {
        putString(key, value)
        commit()
    }
}
