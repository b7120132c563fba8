package yg

import android.app.PendingIntent
import android.content.Context
import android.content.IntentFilter
import android.nfc.NfcAdapter

/**
 * The device's NFC adapter (a) and an activity's foreground-dispatch settings, filled by NfcIntentsListener: the
 * pending intent that brings tags back to the activity (b), the intent filters (c) and the tech lists (d).
 * NfcStateObserver names it nfc.adapter.NfcAdapterHolder and reads only its adapter.
 */
class a_2(context: Context) {
    val a: NfcAdapter = NfcAdapter.getDefaultAdapter(context)
    var b: PendingIntent? = null
    var c: Array<IntentFilter>? = null
    var d: Array<Array<String>>? = null
}
