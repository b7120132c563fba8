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
) = callApi {
    // Brand and model come from the device, and the device token is read from appInfo each time a
    // request is built.
    val request = RechargeRequest(
        cardNumber = cardNumber,
        amount = amount,
        paymentCardId = paymentCardId,
        cardType = cardType,
        brand = Build.BRAND,
        model = Build.MODEL,
        deviceToken = appInfo.getToken(),
        externalId = externalId,
        channel = channel
    )
    // The response of the charge call is what this function returns.
    apiService.chargeSelbeRen(request)
}
