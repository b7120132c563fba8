/*
 * Exposes the repository's tokenResultFlow as a flow of DigitalState. It wraps each downstream
 * collector in MappingCollector, which converts every emitted SubeDigitalData value through
 * DigitalState.fromSubeData.
 */
package app.cytevo

import app.storage2.ValueResult as ApiResult
import com.quadero.subedigital.common.data.model.SubeDigitalData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import draviTra.DraviTraRepository

class StateFlowHolder(subeDigitalDataRepository: DraviTraRepository) {
    val flowMapper: MappedFlow

    init {
        flowMapper =
            MappedFlow(subeDigitalDataRepository.tokenResultFlow)
    }

    class MappedFlow(private val source: Flow<ApiResult<SubeDigitalData>>) :
        Flow<ApiResult<DigitalState>> {
        override suspend fun collect(collector: FlowCollector<ApiResult<DigitalState>>) {
            // Each collect subscribes to source on its own. Mapping happens in the caller's
            // coroutine, with nothing cached between collectors.
            source.collect(MappingCollector(collector))
        }

        class MappingCollector(private val collector: FlowCollector<ApiResult<DigitalState>>) :
            FlowCollector<ApiResult<SubeDigitalData>> {
            override suspend fun emit(value: ApiResult<SubeDigitalData>) {
                // isLoading is passed through unchanged; only the value is mapped to a
                // DigitalState.
                collector.emit(ApiResult(DigitalState.fromSubeData(value.value), value.isLoading))
            }
        }
    }
}
