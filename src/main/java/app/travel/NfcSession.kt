/*
 * Keeps the storage object given at construction; the nfcUtils argument is not stored.
 */
package app.travel

import nfc.NfcUtils
import com.quadero.subedigital.common.data.model.SubeDigitalDataStorage

class NfcSession(
    nfcUtils: NfcUtils, subeDigitalUserInfo: SubeDigitalDataStorage
) {
    val userInfo: SubeDigitalDataStorage = subeDigitalUserInfo
}
