package nfc

import android.content.Context
import android.nfc.NfcAdapter
import com.telvania.nssacommons.system.nfc.NfcCompatibility

/** What the device offers for reading SUBE cards: an NFC adapter, switched on, that reads MIFARE. */
class NfcUtils(private val context: Context) {

    private val adapter: NfcAdapter? get() = NfcAdapter.getDefaultAdapter(context)

    fun isNfcAvailable(): Boolean = adapter != null

    fun isNfcEnabledOnAdapter(): Boolean = adapter?.isEnabled == true

    /** The adapter is checked first, so MIFARE support is only asked of devices that have NFC. */
    fun getNfcCompatibility(): NfcCompatibility = when {
        adapter == null -> NfcCompatibility.NO_NFC_ADAPTER
        !context.packageManager.hasSystemFeature("com.nxp.mifare") -> NfcCompatibility.NO_NXP_SUPPORTED
        else -> NfcCompatibility.NFC_NXP_SUPPORTED
    }
}
