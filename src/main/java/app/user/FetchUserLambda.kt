/*
 * Suspend callback that delegates to the view model's repository fetchPendingTasks and returns its
 * result.
 */
package app.user

import app.livedata.RepositoryResult

class FetchUserLambda(private val viewModel: UserViewModel) : suspend () -> RepositoryResult<Unit> {

    override suspend fun invoke(): RepositoryResult<Unit> = viewModel.userRepository.fetchPendingTasks()

}
