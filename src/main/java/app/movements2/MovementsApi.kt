/*
 * Retrofit interface with two suspend GET calls keyed by a card's external number. One fetches its
 * latest transaction and the other fetches its transactions between two dates.
 */
package app.movements2

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import com.quadero.subedigital.movements.data.api.movements.model.LastMovementResponse

interface MovementsApi {

    @GET("data/getLatestTrxByExternalNumber/{cardExternalNumber}")
    suspend fun fetchLatestMovement(
        @Path("cardExternalNumber") cardNumber : String
    ): Response<LastMovementResponse>

    /**
     * The dates are placed into the path exactly as the caller passes them, so their format must
     * match what the server expects.
     */
    @GET("data/getLatestTrxByExternalNumberAndDateRange/{cardExternalNumber}/{startDate}/{endDate}")
    suspend fun fetchMovementsInRange(
        @Path("cardExternalNumber") cardNumber: String,
        @Path("startDate") startDate: String,
        @Path("endDate") endDate: String
    ): Response<List<LastMovementResponse>>

}
