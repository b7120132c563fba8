package app.user

class FetchUserLambda(private val viewModel: UserViewModel) : suspend () -> Any? {

    /**
     * Runs only when invoked, so the repository call waits until then.
     */
    override suspend fun invoke(): Any? = viewModel.userRepository.fetchPendingTasks()

}
