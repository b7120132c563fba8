/*
 * Invokable use case that calls the repository's apiService directly, so callers get the raw
 * Retrofit Response rather than execute's result.
 */
package app.auth2

import retrofit2.Response
import com.quadero.subecardinteraction.commands.common.data.api.carga_sube_auth.model.GetAuthResponse

class GetAuthCoroutine(private val repository: AuthRepository) {
    suspend operator fun invoke(): Response<GetAuthResponse> {
        return repository.apiService.getAuth()
    }
}
