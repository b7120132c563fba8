package nfc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import app.logging.Logger2 as Logger

/**
 * [NfcStateReceiver] is an implementation of [BroadcastReceiver] which will do a [onReceive] operation when
 * a specific intent is sent to it when it was registered
 *
 * @property listener to notify about NFC state changes
 */
class NfcStateReceiver(@JvmField val listener: NfcStateListener) : BroadcastReceiver() {

    /**
     * ## onReceive
     * Inspects the given [Intent] and notifies the [listener] about a nfc state change.
     */
    override fun onReceive(context: Context?, intent: Intent) {
        // Logged before the sticky check, so ignored deliveries still appear in the log.
        Logger.info("Action: ${intent.action}")

        // sticky broadcasts delivered on registration are ignored
        if (isInitialStickyBroadcast) {
            return
        }
        // Any other action is ignored without notifying the listener.
        when (intent.action) {
            NfcAdapter.ACTION_ADAPTER_STATE_CHANGED -> {
                // A missing extra is treated as OFF.
                val state = intent.getIntExtra(
                    NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF
                )
                listener.onNfcStateChange(state)
            }
        }
    }
}
