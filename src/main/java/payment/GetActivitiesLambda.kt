/*
 * Requests the activity list; Retrofit leaves out either query filter passed as null.
 */
package payment

//GET ACTIVITIES
suspend fun PaymentRepository.getActivitiesLambda(
    registryQty: Int?,
    sinceDate: String?,
) = execute {
    apiService.getActivities(
        registryQty,
        sinceDate
    )
}
