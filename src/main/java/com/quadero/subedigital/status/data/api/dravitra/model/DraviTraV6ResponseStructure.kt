/*
 * Groups the draviTra validity and renewal times, the balance threshold in cents, and the NFC and
 * QR data given to DraviTraV6ValidResponse.
 */
package com.quadero.subedigital.status.data.api.dravitra.model

import androidx.annotation.Keep

@Keep
data class DraviTraV6ResponseStructure(
    val validFrom: Long,
    val renewOn: Long,
    val expirationDate: Long,
    val balanceTresholdInCents: Int,
    val nfc: NfcDraviTraData,
    val qr: QrDraviTraData,
)
