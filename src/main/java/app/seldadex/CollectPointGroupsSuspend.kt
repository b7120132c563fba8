/*
 * Collects the given point-list flow into a PointGroupCollector, suspending until the flow ends.
 */
package app.seldadex

import kotlinx.coroutines.flow.Flow
import map.point.Point

class CollectPointGroupsSuspend(
	val flow: Flow<List<Point>>,
	val viewModel: MapPointViewModel,
) {
	suspend operator fun invoke() {
		flow.collect(
			PointGroupCollector(viewModel)
		)
	}
}
