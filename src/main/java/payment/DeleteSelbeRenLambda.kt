package payment

//DELETE A SUBE CARD
suspend fun PaymentRepository.deleteSelbeRenLambda(
    externalCardSerialNumber: String,
) = execute {
    // The external serial number is placed into the request path as given.
    apiService.deleteSelbeRen(externalCardSerialNumber)
}
