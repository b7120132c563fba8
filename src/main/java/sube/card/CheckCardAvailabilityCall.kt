/*
 * Binds a card number into a no-argument suspend function that asks the service whether that card
 * is available.
 */
package sube.card

import com.quadero.subecommons.api.physical_sube.model.CheckSelbeRenAvailabilityResponse
import retrofit2.Response

class CheckCardAvailabilityCall(
    private val repository: SubeRepository,
    private val cardNumber: String
) : suspend () -> Response<CheckSelbeRenAvailabilityResponse> {
    /**
     * Returns the raw Response, so HTTP error statuses reach the caller without being thrown.
     */
    override suspend fun invoke(): Response<CheckSelbeRenAvailabilityResponse> =
            repository.apiService.checkCardAvailability(cardNumber)
}
