package app.travel

import app.nfc.NfcUtils
import com.quadero.subedigital.common.data.model.SubeDigitalDataStorage

internal class NfcSession(
    nfcUtils: NfcUtils, subeDigitalUserInfo: SubeDigitalDataStorage
) {
    /**
     * Keeps the same storage instance the caller passed in, not a copy.
     */
    val userInfo: SubeDigitalDataStorage = subeDigitalUserInfo
}
