/*
 * Packages the date-range movement query for one card as a suspend function value. Each invoke
 * sends a new request with the stored card number and dates, passed through unchanged.
 */
package app.movements2

import retrofit2.Response
import com.quadero.subedigital.movements.data.api.movements.model.LastMovementResponse

class MovementsRangeRequest(
    private val service: MovementsService,
    private val cardNumber: String,
    private val startDate: String,
    private val endDate: String
) : suspend () -> Response<List<LastMovementResponse>> {
    override suspend operator fun invoke(): Response<List<LastMovementResponse>> {
        return service.apiService.fetchMovementsInRange(cardNumber, startDate, endDate)
    }
}
