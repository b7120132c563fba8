/*
 * Holds an AppDatabase instance and exposes it as a public property.
 */
package app.prefs

import app.storage2.AppDatabase

class SharedPrefsHolder(val appSharedPreferencesManager: AppDatabase)
