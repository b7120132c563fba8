package app.aldador

class CardAmountsLoader(private val viewModel: SubeDataViewModel) {
    suspend fun load() {
        // load suspends until fetchDraviTraV6 returns, and its result is discarded.
        viewModel.subeDigitalDataRepository.runInIoContext {
            viewModel.subeDigitalDataRepository.fetchDraviTraV6(null)
        }
    }
}
