/*
 * Holds a balance payload whose fields all have defaults, so a missing field gives zero, false,
 * empty text or null, and maps it to a BalanceResponse.
 */
package com.quadero.subedigital.status.data.api.dravitra.model

import androidx.annotation.Keep

@Keep
data class BalanceResponseBody(
  val balanceInCents: Int = 0,
  val balanceDate: Long = 0L,
  val pendingOfUpdate: Boolean = false,
  val message: String = "",
  val featureFlag: FeatureFlag? = null,
) {
  fun getBalanceResponse(): BalanceResponse {
    // A true pendingOfUpdate picks the variant that keeps message; otherwise message is dropped.
    return if (pendingOfUpdate) {
      BalanceResponse.PendingUpdateBalanceResponse(balanceInCents, message, featureFlag)
    } else {
      BalanceResponse.CurrentBalanceResponse(balanceInCents, featureFlag)
    }
  }
}
