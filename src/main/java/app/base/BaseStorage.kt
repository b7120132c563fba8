package app.base

import android.content.Context
import android.content.SharedPreferences

/**
 * A SharedPreferences file of the app's, named by the package and a suffix ("_app", "_user"), so
 * that each store can be cleared apart. Its callers reach the same file as preferences,
 * sharedPreferences, store and editor.
 */
open class BaseStorage(context: Context, suffix: String) {

    val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + suffix, Context.MODE_PRIVATE)

    val sharedPreferences: Any get() = preferences

    val store: Any get() = preferences

    val editor: Any get() = preferences

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
