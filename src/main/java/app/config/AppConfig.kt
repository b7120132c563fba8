package app.config

import android.app.Activity

/**
 * What the app tells its shared modules at start-up (SubeApp.onCreate): its name for the backends,
 * the OAuth client id, the activity to open when a flow ends, and how to clear its database.
 */
object AppConfig {

    lateinit var applicationName: String
        private set

    lateinit var clientId: String
        private set

    lateinit var exitActivity: Class<out Activity>
        private set

    lateinit var databaseClearMethod: () -> Unit
        private set

    fun configure(
        appLabel: String,
        mainActivity: Class<out Activity>,
        clientId: String,
        clearCacheCallback: () -> Unit
    ) {
        applicationName = appLabel
        exitActivity = mainActivity
        this.clientId = clientId
        databaseClearMethod = clearCacheCallback
    }
}
