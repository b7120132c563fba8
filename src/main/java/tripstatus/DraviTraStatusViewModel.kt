/*
 * Publishes the digital card state as a LiveData resource fed by the updatable status flow, and
 * lets the screen ask for a fresh fetch. The init coroutine runs in viewModelScope and maps each
 * flow emission into status. It syncs lines and branches only after that flow completes, so a flow
 * that never ends means the sync never runs. refreshStatus starts a repository fetch separately
 * from the flow collection.
 */
package tripstatus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.movements3.LineBranchesSync
import app.resource.NssaResource
import app.resource.ResourceStatus
import app.trip.state.DigitalCardState
import appupdate.BaseAuthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import draviTra.DraviTraRepository
import usecase.GetUpdatableDigitalSubeStatusFlowUseCase

class DraviTraStatusViewModel(
    private val subeDigitalDataRepository: DraviTraRepository,
    getUpdatableDigitalSubeStatusFlowUseCase: GetUpdatableDigitalSubeStatusFlowUseCase,
    getLinesAndBranchesUseCase: LineBranchesSync
) : BaseAuthViewModel() {

    val status = MutableLiveData<NssaResource<DigitalCardState, String>>()

    init {
        viewModelScope.launch {
            // Each emission becomes either a loading or a success resource
            getUpdatableDigitalSubeStatusFlowUseCase.statusFlow.collect { result ->
                status.value = if (result.isLoading) {
                    NssaResource.Factory.loading()
                } else {
                    NssaResource(
                        ResourceStatus.SUCCESS,
                        result.value,
                        null
                    )
                }
            }
            // Runs only after the status flow has completed
            getLinesAndBranchesUseCase.syncLinesAndBranches()
        }
    }

    fun refreshStatus() {
        // Passes a fresh main-thread scope instead of viewModelScope, wraps the fetch in the
        // repository's runInIoContext with a null argument, and gives an empty final lambda.
        callRepositoryMethod2(
            CoroutineScope(Dispatchers.Main),
            { subeDigitalDataRepository.runInIoContext { subeDigitalDataRepository.fetchDraviTraV6(null) } },
            { }
        )
    }
}
