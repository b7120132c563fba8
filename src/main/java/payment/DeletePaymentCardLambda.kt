package payment

//DELETE A PAYMENT CARD
suspend fun PaymentRepository.deletePaymentCardLambda(
    cardPaymentTokenId: Long,
) = execute {
    // Takes the token id, not a card number; it goes into the request path.
    apiService.deletePaymentCard(cardPaymentTokenId)
}
