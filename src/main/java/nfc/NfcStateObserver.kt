package nfc

import android.content.Context
import android.content.IntentFilter
import android.nfc.NfcAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import yg.a_2 as NfcAdapterHolder

/**
 * [NfcStateObserver] is an implementation of [DefaultLifecycleObserver] which tracks
 * changes to NFC state in the android device
 *
 * @property context the context used to register/unregister system [NfcStateReceiver]
 * @property listener to notify about NFC state changes
 */
class NfcStateObserver(
    @JvmField val context: Context,
    @JvmField val listener: NfcStateListener
) : DefaultLifecycleObserver {

    /**
     * [receiver] track changes to NFC
     */
    @JvmField val receiver = NfcStateReceiver(listener = listener)

    /**
     * [adapter] used to track current NFC state
     */
    @JvmField val adapter = NfcAdapterHolder(context)

    /**
     * Unused
     */
    override fun onCreate(owner: LifecycleOwner) {
    }

    /**
     * Unregister the [receiver]
     */
    override fun onPause(owner: LifecycleOwner) {
        // Undoes the registration made in `onResume`. Android throws if a receiver is unregistered
        // without being registered, so this relies on pause following resume.
        context.unregisterReceiver(receiver)
    }

    /**
     * Notify the [listener] with the current NFC state of the device
     * and register the [receiver] with an [IntentFilter] consisting on the
     * adapter state changed action
     */
    override fun onResume(owner: LifecycleOwner) {
        val currentStateOn = adapter.a.isEnabled
        // Only ON or OFF is reported here; transitional states are not distinguished.
        val state = if (currentStateOn) { NfcAdapter.STATE_ON } else { NfcAdapter.STATE_OFF }
        // Reported directly because the receiver ignores the initial sticky broadcast. This way
        // the listener hears the state on every resume, even when it hasn't changed.
        listener.onNfcStateChange(state)
        val filter = IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
        // Not exported, so other apps can't send to it, while the system's adapter broadcast is
        // still delivered.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Unused
     */
    override fun onStart(owner: LifecycleOwner) {
    }

    /**
     * Unused
     */
    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * Unused
     */
    override fun onDestroy(owner: LifecycleOwner) {
    }
}
