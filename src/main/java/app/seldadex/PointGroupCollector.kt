/*
 * Flow collector that copies each emitted point list into groupsLiveData as a mutable list.
 */
package app.seldadex

import kotlinx.coroutines.flow.FlowCollector
import map.point.Point

class PointGroupCollector(
	val viewModel: MapPointViewModel,
) : FlowCollector<List<Point>> {

	override suspend fun emit(value: List<Point>) {
		viewModel.groupsLiveData.value = value.toMutableList()
	}
}
