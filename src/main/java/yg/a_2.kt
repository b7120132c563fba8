package yg

import android.app.Activity
import android.app.PendingIntent
import android.content.IntentFilter
import android.nfc.NfcAdapter

/**
 * An activity's NFC foreground-dispatch settings, filled by NfcIntentsListener: the device's
 * adapter (a), the pending intent that brings tags back to the activity (b), the intent filters
 * (c) and the tech lists (d).
 */
class a_2(activity: Activity) {
    val a: NfcAdapter = NfcAdapter.getDefaultAdapter(activity)
    var b: PendingIntent? = null
    var c: Array<IntentFilter>? = null
    var d: Array<Array<String>>? = null
}
