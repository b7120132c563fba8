package app.remoteconfig

import app.logging.Logger2
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Subclasses get the fetch outcome through onCompletedFetch. The constructor applies settings,
 * stores the XML defaults and starts one fetch.
 */
abstract class RemoteConfigManager
@JvmOverloads
constructor(defaultConfigResource: Int) {

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            // The device checks for config updates every 12 hours
            .setMinimumFetchIntervalInSeconds(HALF_DAY_IN_SECONDS)
            .build()
        // Neither task is awaited before the fetch below starts.
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The <entry><key/><value/></entry> pairs of the defaults XML resource
        remoteConfig.setDefaultsAsync(defaultConfigResource)

        // onCompletedFetch is called later from the fetch's completion listener, not during this
        // call.
        fetch()
    }

    private fun fetch() {
        // Fetch, then activate. The listener runs on failure too, logging the exception before
        // onCompletedFetch.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Logger2.error(task.exception ?: IllegalStateException("Remote Config fetch failed"))
                }
                onCompletedFetch(task)
            }
    }

    abstract fun onCompletedFetch(task : Task<Boolean>)

    /**
     * Returns the activated value, else the default, else "". It never returns null.
     */
    fun getRemoteConfigString(configKey: String): String = remoteConfig.getString(configKey)
}

/**
 * 12 h × 3600 s = 43200 s.
 */
private const val HALF_DAY_IN_SECONDS : Long = 43200
