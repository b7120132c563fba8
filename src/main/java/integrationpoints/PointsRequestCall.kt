/*
 * A suspend function object that asks the data source's Retrofit service for the points each time
 * it is called.
 */
package integrationpoints

import com.quadero.maps.api.model.MapPointResponse
import retrofit2.Response

/** The points request, handed to SubeApiIntegrationPointsApiDataSource.execute. */
class PointsRequestCall(private val dataSource: SubeApiIntegrationPointsApiDataSource) : suspend () -> Response<MapPointResponse> {
    override suspend operator fun invoke(): Response<MapPointResponse> = dataSource.apiService.getPoints()
}
