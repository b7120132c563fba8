/*
 * Models a balance result as one of two subclasses, each with the balance in cents and an optional
 * feature flag; only the pending-update one adds a message.
 */
package com.quadero.subedigital.status.data.api.dravitra.model

import androidx.annotation.Keep

@Keep
sealed class BalanceResponse(val balanceInCents: Int, val featureFlag: FeatureFlag?) {
  /** Actualización pendiente */
  class PendingUpdateBalanceResponse(
    balanceInCents: Int,
    val updateMessage: String,
    featureFlag: FeatureFlag?,
  ) : BalanceResponse(
    balanceInCents,
    featureFlag
  )

  /** Respuesta exitosa */
  class CurrentBalanceResponse(
    balanceInCents: Int,
    featureFlag: FeatureFlag?,
  ) : BalanceResponse(balanceInCents, featureFlag)
}
