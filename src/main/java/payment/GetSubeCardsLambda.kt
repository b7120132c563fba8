package payment

//GET SUBE CARDS
suspend fun PaymentRepository.getSubeCardsLambda() = execute {
    // Takes no arguments; the result is a list of SUBE cards.
    apiService.getSubeCards()
}
