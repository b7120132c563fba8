/*
 * Ties network-change reporting for a status screen to a lifecycle owner's resumed state. Each
 * resume pushes the current availability to the callback and registers the receiver, which
 * forwards later connectivity broadcasts to the same callback. Each pause unregisters it. The
 * receiver is built once at construction, so the same instance is registered and unregistered on
 * every cycle.
 */
package app.connectivity

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.version.SystemUtils
import com.quadero.subedigital.status.ui.DraviTraStatusFragment

class ConnectivityObserver(
    private val context: Context,
    private val callback: DraviTraStatusFragment.ConnectivityCallback
) : DefaultLifecycleObserver {

    private val receiver: ConnectivityReceiver
    private val systemUtils: SystemUtils

    init {
        receiver = ConnectivityReceiver(callback)
        this@ConnectivityObserver.systemUtils = SystemUtils(context)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Report the current state right away, then listen for changes while resumed
        val isConnected: Boolean = systemUtils.isNetworkAvailable()
        callback.onConnectivityChanged(isConnected)
        val intentFilter: IntentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        ContextCompat.registerReceiver(context, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onPause(owner: LifecycleOwner) {
        // This must pair with the registration in onResume. Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        context.unregisterReceiver(receiver)
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
