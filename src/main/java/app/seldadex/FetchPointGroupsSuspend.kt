package app.seldadex

class FetchPointGroupsSuspend(
	val viewModel: MapPointViewModel,
) {
	/**
	 * Returns whatever loadPoints yields; this wrapper adds no handling of its own.
	 */
	suspend operator fun invoke() = viewModel.pointRepository.loadPoints()
}
