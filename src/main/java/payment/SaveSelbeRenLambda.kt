/*
 * Adds a card by posting its serial number, design code and alias through execute.
 */
package payment

import com.quadero.subecharge.api.mobile_exchange.model.SaveCardRequest

//SAVE SUBE CARD
suspend fun PaymentRepository.saveSelbeRenLambda(
    serialNumber: String,
    cardType: Int,
    alias: String,
) = execute {
    // updateSelbeRenLambda sends this same three-field request, and only the HTTP method differs.
    val request = SaveCardRequest(
        externalCardSerialNumber = serialNumber,
        codeCardDesign = cardType,
        alias = alias,
    )
    apiService.saveSelbeRen(request)
}
