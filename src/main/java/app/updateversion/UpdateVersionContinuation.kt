/*
 * Binds a repository and a request into a callable whose invoke performs the update-version POST
 * and returns the raw Retrofit Response.
 */
package app.updateversion

import com.telvania.user.common.data.api.updateversion.model.UpdateVersionRequest

class UpdateVersionContinuation(
    private val repository: UpdateVersionRepository,
    private val request: UpdateVersionRequest
) {
    suspend operator fun invoke() = repository.apiService.updateVersion(request)
}
