package app.remoteconfig

import android.content.res.Resources
import appcomponents.FirebaseAppHolder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.b_2
import configstore.ConfigParameterHandler
import configstore.FetchContinuation
import executors.DirectExecutor
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import remoteconfigcore.ActivateContinuation
import remoteconfigcore.ApplySettingsTask
import remoteconfigcore.ConfigSettings
import remoteconfigcore.DefaultsSetContinuation
import remoteconfigcore.FetchResultContinuation
import remoteconfigcore.RemoteConfigClient
import remoteconfigcore.RemoteConfigRegistry

/**
 * Subclasses get the fetch outcome through onCompletedFetch. The constructor applies settings,
 * stores the XML defaults and starts one fetch.
 */
abstract class RemoteConfigManager
@JvmOverloads
constructor(remoteConfigDefaultsResourceId: Int) {

    private val remoteConfig : RemoteConfigClient =
        FirebaseAppHolder.getInstance().get(RemoteConfigRegistry::class.java).build()

    init {
        val configSettings = ConfigSettings(ConfigSettings.Builder().apply {
            // The device checks for config updates every 12 hours
            fetchIntervalSeconds = HALF_DAY_IN_SECONDS
        })
        // Settings are applied on the client's executor, and this task is not awaited before the
        // fetch below starts.
        Tasks.call(remoteConfig.executor, ApplySettingsTask(remoteConfig, configSettings))
        // Entries are added as they are parsed, so a parse or read error keeps whatever came
        // before it.
        var parsedDefaults: MutableMap<String, String> = HashMap()
        try {
            // Reads the <entry><key/><value/></entry> pairs of the defaults XML resource
            val resources: Resources? = remoteConfig.context.resources
            if (resources != null) {
                val xml: XmlPullParser = resources.getXml(remoteConfigDefaultsResourceId)
                var eventType: Int = xml.getEventType()
                var key: String? = null
                var tag: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.getName()
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName()
                                .equals("entry")
                        ) {
                            // An entry without both key and value is dropped, and a repeated key
                            // overwrites the earlier one. The reset keeps values from carrying
                            // into the next entry.
                            if (key != null && value != null) {
                                parsedDefaults[key] = value
                            }
                            key = null
                            value = null
                        }
                        // Clearing the tag makes whitespace text between elements count as neither
                        // key nor value.
                        tag = null
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        when (tag) {
                            "key" -> key = xml.getText()
                            "value" -> value = xml.getText()
                            else -> {
                            }
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // Ignore.
        } catch (e: IOException) {
            // Ignore.
        }
        val defaults: Map<String, String> = parsedDefaults
        val defaultsParams = defaults.let { defaultsMap ->
            try {
                b_2.c().apply {
                    this.a = JSONObject(defaultsMap)
                }.a()
            } catch (ex: JSONException) {
                null
            }
        }
        // If the defaults cannot become JSON, nothing is written to the defaults cache.
        if (defaultsParams == null) Tasks
            .forResult<Void>(null) else remoteConfig
            .defaultsCache.put(defaultsParams).onSuccessTask(DirectExecutor.INSTANCE, DefaultsSetContinuation())

        // onCompletedFetch is called later from the fetch's completion listener, not during this
        // call.
        fetch()
    }

    private fun fetch(
    ) {
            val fetchHandler: com.google.firebase.remoteconfig.internal.c_2 = remoteConfig.fetchHandler
            // Falls back to the handler's own default when no interval has been stored.
            val minimumFetchInterval = fetchHandler.g.prefs.getLong(
                "minimum_fetch_interval_in_seconds",
                com.google.firebase.remoteconfig.internal.c_2.i
            )
            // Copied so the added fetch-type header stays out of the handler's own map.
            val headers = HashMap(fetchHandler.h)
            headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
            // The steps run in order: fetch, then handle the result, then activate on the client's
            // executor. The listener runs on failure too, logging the exception before
            // onCompletedFetch.
            fetchHandler.e.get()
                .continueWithTask(fetchHandler.c, FetchContinuation(fetchHandler, minimumFetchInterval, headers))
                .onSuccessTask(DirectExecutor.INSTANCE, FetchResultContinuation())
                .onSuccessTask(remoteConfig.executor, ActivateContinuation(remoteConfig))
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        logging.Logger.error(task.exception)
                    }
                    onCompletedFetch(task)
                }
    }

    abstract fun onCompletedFetch(task : Task<Boolean>)

    fun getRemoteConfigString(configKey: String): String {
        return getStringWithLocalValue(remoteConfig.parameterHandler, configKey)
    }

    // Returns the activated value, else the default, else "". It never returns null.
    private fun getStringWithLocalValue(configCacheClient: ConfigParameterHandler, key: String): String {
        val cachedConfig = configCacheClient.activatedCache.getCached()
        var configValue: String? = null

        if(cachedConfig != null) {
            try {
                // getString throws for a missing key, which leaves the value null and falls
                // through to the defaults.
                configValue = cachedConfig.b.getString(key)
            } catch (ignore: JSONException) {
            }
        }

        if (configValue != null) {
            // Notifies the listeners that an activated value was read
            val activatedConfig = configCacheClient.activatedCache.getCached()
            if(activatedConfig != null) {
                // Holding the lock keeps the listener list from changing while tasks are queued.
                // The listeners themselves run later on the executor.
                synchronized(configCacheClient.listeners) {
                    for ( listener in configCacheClient.listeners) {
                        configCacheClient.executor.execute {
                            listener.accept(
                                key,
                                activatedConfig
                            )
                        }
                    }
                }
            }
        } else {
            val defaultsConfig = configCacheClient.defaultsCache.getCached()
            if(defaultsConfig != null) {
                configValue = try {
                    defaultsConfig.b.getString(key)
                } catch (ignore: JSONException) {
                    null
                }
            }
            configValue = configValue ?: ""
        }
        return configValue
    }
}

/**
 * 12 h × 3600 s = 43200 s.
 */
private const val HALF_DAY_IN_SECONDS : Long = 43200
