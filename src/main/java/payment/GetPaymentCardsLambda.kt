package payment

//GET PAYMENT CARDS
suspend fun PaymentRepository.getPaymentCardsLambda() = execute {
    // Takes no arguments; the result is a list of payment cards.
    apiService.getPaymentCards()
}
