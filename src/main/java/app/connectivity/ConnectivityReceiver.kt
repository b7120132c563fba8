/*
 * Forwards connectivity-change broadcasts to a status callback as a network-available flag. The
 * receiver is constructed directly by its observer, so its SystemUtils comes from Hilt field
 * injection done lazily in onReceive. That injection goes through an entry point cast from the
 * application's generated component.
 */
package app.connectivity

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.logging.Logger2
import app.version.SystemUtils
import com.quadero.subedigital.status.ui.DraviTraStatusFragment
import connectivity.ConnectivityReceiverEntryPoint
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject

class ConnectivityReceiver(private val callback: DraviTraStatusFragment.ConnectivityCallback) : BroadcastReceiver() {

    @Volatile
    private var injected: Boolean = false
    private val lock = Any()

    @Inject
    lateinit var systemUtils: SystemUtils

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt field injection, done once on the first broadcast
        if (!injected) {
            synchronized(lock) {
                // The second check inside the lock stops concurrent first broadcasts from
                // injecting twice. The volatile flag lets later calls skip the lock.
                if (!injected) {
                    val app: Application = Contexts.getApplication(context.applicationContext)
                    require(app is GeneratedComponentManager<*>) {
                        "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: ${app.javaClass}"
                    }
                    val componentManager = app.generatedComponent()
                    (componentManager as ConnectivityReceiverEntryPoint).injectConnectivityReceiver(this)
                    // The flag is set only after injection completes, so a failed require leaves
                    // it false and the next broadcast tries again.
                    injected = true
                }
            }
        }
        Logger2.info("Action: " + intent.action)
        // Sticky replays delivered at registration are ignored, because onResume has already
        // reported the current state. Other actions are only logged.
        if (!this.isInitialStickyBroadcast() && intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            val isConnected: Boolean = systemUtils.isNetworkAvailable()
            callback.onConnectivityChanged(isConnected)
        }
    }
}
