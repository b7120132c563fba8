package payment

//GET AN ACTIVITY BY ID
suspend fun PaymentRepository.getActivityLambda(
    activityId: Long,
) = execute {
    // The activity id is placed into the request path as given.
    apiService.getActivity(activityId)
}
