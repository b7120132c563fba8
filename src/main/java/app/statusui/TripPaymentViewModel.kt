/*
 * Exposes the repository's payment result and step, mirrors the card-status flow into live data,
 * and starts a lines-and-branches sync on creation. Both coroutines run in viewModelScope, so they
 * are cancelled when the view model is cleared.
 */
package app.statusui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cytevo.DigitalState
import app.cytevo.StateFlowHolder
import app.movements3.LineBranchesSync
import app.storage2.ValueResult as ApiResult
import appupdate.BaseAuthViewModel
import com.quadero.subedigital.status.data.model.PaymentResultData
import kotlinx.coroutines.launch
import draviTra.TripPaymentRepository

class TripPaymentViewModel(
    tripPaymentRepository: TripPaymentRepository,
    getCardStatusUseCase: StateFlowHolder,
    getLinesAndBranchesUseCase: LineBranchesSync
    ) : BaseAuthViewModel() {
    val paymentResult = tripPaymentRepository.paymentResult
    val branchCount = tripPaymentRepository.paymentStep

    val cardStatus = MutableLiveData<ApiResult<DigitalState>>()

    init{
        // Each emitted result replaces cardStatus. viewModelScope runs on the main dispatcher, so
        // setting value here is allowed.
        viewModelScope.launch{
            // Collect card status updates from use case
            getCardStatusUseCase.flowMapper.collect {
                cardStatus.value = it
            }
        }
        // The sync gets its own launch so it does not wait behind the collect loop, which stays
        // suspended while the flow is still emitting.
        viewModelScope.launch {
            getLinesAndBranchesUseCase.syncLinesAndBranches()
        }
    }

}
