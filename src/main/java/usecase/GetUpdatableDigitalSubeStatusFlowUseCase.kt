package usecase

import app.storage2.ValueResult
import app.trip.state.DigitalCardState
import draviTra.DraviTraRepository
import kotlinx.coroutines.flow.map

/**
 * The digital card's token state as the status tab shows it; the flag stays the repository's
 * "request running" flag.
 */
class GetUpdatableDigitalSubeStatusFlowUseCase(subeDigitalDataRepository: DraviTraRepository) {
    val statusFlow = subeDigitalDataRepository.tokenResultFlow.map {
        ValueResult(DigitalCardState.DigitalCardStateMapper.fromDigitalData(it.value), it.isLoading)
    }
}
