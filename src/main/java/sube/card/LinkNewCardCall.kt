/*
 * Wraps linking a new card as a no-argument suspend function around its request.
 */
package sube.card

import com.quadero.subecommons.api.physical_sube.model.CardAndPinsRequest
import retrofit2.Response

class LinkNewCardCall(private val repository: SubeRepository,
                      private val request:  CardAndPinsRequest) : suspend () -> Response<Void> {
    /**
     * Response<Void> carries only status and headers; no body is parsed.
     */
    override suspend fun invoke(): Response<Void> = repository.apiService.linkNewCard(request)
}
