package com.telvania.nssacommons.system.nfc

import com.quadero.app.R

/**
 * Enum que define los posibles estados de compatibilidad con la NFC
 */
enum class NfcCompatibility(val messageId: Int) {
    /**
     * Each constant carries the string resource id of the message shown for that state.
     */
    NFC_NXP_SUPPORTED(R.string.nfc_nxp_supported_message),
    NO_NFC_ADAPTER(R.string.no_nfc_supported_message),
    NO_NXP_SUPPORTED(R.string.no_nxp_supported_message),
    NFC_HCE_SUPPORTED(R.string.nfc_hce_supported_message),
    NO_HCE_SUPPORTED(R.string.no_hce_supported_message);
}
