/*
 * Charges a card by building a recharge request from the caller's arguments, the device's details
 * and the stored token, then posting it through execute.
 */
package payment

import android.os.Build

import com.quadero.subecharge.api.mobile_exchange.model.RechargeRequest

import java.math.BigDecimal

//CHARGE A SUBE CARD
suspend fun PaymentRepository.rechargeLambda(
    cardNumber: String,
    amount: BigDecimal,
    paymentCardId: Long,
    cardType: Int,
    externalId: String,
    channel: Int,
) = execute {
    // Parameter names differ from the field names: cardType fills codeCardDesign, externalId fills
    // alias and channel fills formTokenVersion.
    val request = RechargeRequest(
        externalCardSerialNumber = cardNumber,
        amount = amount,
        cardPaymentTokenId = paymentCardId,
        codeCardDesign = cardType,
        deviceBrand = Build.BRAND,
        deviceModel = Build.MODEL,
        deviceToken = appInfo.getToken(),
        alias = externalId,
        formTokenVersion = channel
    )
    apiService.chargeSelbeRen(request)
}
