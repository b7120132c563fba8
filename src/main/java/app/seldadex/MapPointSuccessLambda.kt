/*
 * Success callback for point loading that publishes the MapPointResponse into pointsState as
 * SUCCESS, with no message.
 */
package app.seldadex

import app.resource.NssaResource
import app.resource.ResourceStatus
import com.quadero.maps.api.model.MapPointResponse

class MapPointSuccessLambda(
	val viewModel: MapPointViewModel,
) : (MapPointResponse) -> Unit {
	override fun invoke(mapPointResponse: MapPointResponse) {
		viewModel.pointsState.value = NssaResource(ResourceStatus.SUCCESS, mapPointResponse, null)
	}
}
