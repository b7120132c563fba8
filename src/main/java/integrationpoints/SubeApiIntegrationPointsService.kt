package integrationpoints

import com.quadero.maps.api.model.MapPointResponse
import retrofit2.Response
import retrofit2.http.GET

/** The points of service of `https://cards.transit-provider.example/`, which the map keeps in Room. */
interface SubeApiIntegrationPointsService {

    @GET("api/points")
    suspend fun getPoints(): Response<MapPointResponse>
}
