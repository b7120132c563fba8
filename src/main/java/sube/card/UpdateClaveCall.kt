/*
 * Wraps an updClaveSube submission as a no-argument suspend function; the request is fixed at
 * construction and reused on each invoke.
 */
package sube.card

import com.quadero.subecommons.api.physical_sube.model.UpdClaveSubeRequest
import retrofit2.Response

class UpdateClaveCall(private val repository: SubeRepository,
                      private val request: UpdClaveSubeRequest) : suspend () -> Response<Void> {
    /**
     * HTTP error statuses come back in the Response rather than as exceptions.
     */
    override suspend fun invoke(): Response<Void> = repository.apiService.updateClave(request)
}
