/*
 * Builds a payment-token request from the card details and sends it through the repository's
 * inherited execute wrapper.
 */
package payment

import com.quadero.subecharge.api.mobile_exchange.model.CreateTokenRequest

//CREATE PAYMENT TOKEN
suspend fun PaymentRepository.createTokenLambda(
    cardNumber: String,
    holderName: String,
    cardType: Int,
) = execute {
    // The third constructor argument is always passed as null.
    val request = CreateTokenRequest(
        cardNumber,
        holderName,
        null,
        cardType,
    )
    apiService.createToken(request)
}
