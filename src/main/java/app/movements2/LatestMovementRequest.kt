/*
 * Packages the latest-movement lookup for one card as a suspend function value, so the network
 * call runs only when it is invoked.
 */
package app.movements2

import com.quadero.subedigital.movements.data.api.movements.model.LastMovementResponse
import retrofit2.Response

class LatestMovementRequest (
    private val service: MovementsService,
    private val cardNumber : String
): suspend () -> Response<LastMovementResponse> {
    override suspend operator fun invoke(): Response<LastMovementResponse> {
        return service.apiService.fetchLatestMovement(cardNumber)
    }
}
