/*
 * Updates a card with the same request shape as saving, sent by PUT instead of POST.
 */
package payment

import com.quadero.subecharge.api.mobile_exchange.model.SaveCardRequest

//UPDATE A SUBE CARD
suspend fun PaymentRepository.updateSelbeRenLambda(
    serialNumber: String,
    cardType: Int,
    alias: String,
) = execute {
    // The serial number in the body identifies the card, because the path is the same one that
    // saving uses.
    val request = SaveCardRequest(
        externalCardSerialNumber = serialNumber,
        codeCardDesign = cardType,
        alias = alias,
    )
    apiService.updateSelbeRen(request)
}
