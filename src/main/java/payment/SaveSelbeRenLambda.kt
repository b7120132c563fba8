package payment

import com.quadero.subecharge.api.mobile_exchange.model.SaveCardRequest

//SAVE SUBE CARD
suspend fun PaymentRepository.saveSelbeRenLambda(
    serialNumber: String,
    cardType: Int,
    alias: String,
) = callApi {
    // Same request shape as an update; only the endpoint called differs.
    val request = SaveCardRequest(
        serialNumber = serialNumber,
        cardType = cardType,
        alias = alias,
    )
    apiService.saveSelbeRen(request)
}
