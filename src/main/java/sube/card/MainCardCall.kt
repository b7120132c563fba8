/*
 * Wraps a main-card request as a no-argument suspend function that posts the stored body on each
 * invoke.
 */
package sube.card

import com.quadero.subecommons.api.physical_sube.model.MainCardRequest
import retrofit2.Response

class MainCardCall(private val repository: SubeRepository,
                   private val request:  MainCardRequest) : suspend () -> Response<Void> {
    /**
     * Success is judged from the Response status alone, as the body type is Void.
     */
    override suspend fun invoke(): Response<Void> = repository.apiService.mainCard(request)
}
