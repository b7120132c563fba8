/*
 * Suspend function object that loads map points from the view model's point repository and returns
 * its RepositoryResult.
 */
package app.seldadex

import app.livedata.RepositoryResult
import com.quadero.maps.api.model.MapPointResponse

class FetchPointGroupsSuspend(
	val viewModel: MapPointViewModel,
) : suspend () -> RepositoryResult<MapPointResponse> {
	override suspend operator fun invoke() = viewModel.pointRepository.loadPoints()
}
