package nextstep

/**
 * Lambda mapped to use case.
 */

class GetUserStatusNavigationTargetLambda(private val viewModel: UserStatusViewModel) {

    /**
     * Suspends, so callers need a coroutine; returns whatever resolveUserStatus returns.
     */
    suspend operator fun invoke() =
        viewModel.getUserStatusNavigationTargetUseCase.resolveUserStatus()

}
