/*
 * Holds the state for choosing a main card. At creation it fills the main-card and secondary-cards
 * LiveData once from the use case, both marked SUCCESS. setMainCard sends the chosen number to the
 * physical card repository through the base class's callRepositoryMethod2 and reports loading,
 * success or error on a single-event LiveData. After a success it starts a background refresh of
 * registration and ATS status.
 */
package com.quadero.app.settings.maincardselection.ui

import androidx.lifecycle.MutableLiveData
import app.livedata.ErrorInfo
import app.livedata.SingleEventLiveData
import app.livedata.ValidationError
import app.resource.NssaResource
import app.resource.ResourceStatus
import app.viewmodel.ErrorState
import app.viewmodel.ErrorStateMapper
import appupdate.BaseAuthViewModel
import com.quadero.app.settings.maincardselection.domain.MainCardSelectionDataUserCase
import com.quadero.app.settings.maincardselection.model.SelectableSelbeRen
import com.quadero.subecommons.api.physical_sube.model.MainCardRequest
import com.quadero.subecommons.data.PhysicalSelbeRenRepository
import com.quadero.subecommons.data.SocialBenefitsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainCarSelectionViewModel(
    private val physicalSelbeRenRepository: PhysicalSelbeRenRepository,
    private val mainCardSelectionDataUserCase: MainCardSelectionDataUserCase,
    private val socialBenefitsRepository: SocialBenefitsRepository
) : BaseAuthViewModel() {

    /**
     * One-shot outcome of setMainCard. The error payload carries a message only for the card-count
     * case and is null otherwise.
     */
    private val _resultLiveData = SingleEventLiveData<NssaResource<Unit, String?>>()
    private val _mainCardLiveData = MutableLiveData<NssaResource<SelectableSelbeRen, ErrorState>>()
    private val _secondaryCardsLiveData =
        MutableLiveData<NssaResource<List<SelectableSelbeRen>, ErrorState>>()

    private fun fetchStatus() {
        // Uses a fresh scope on the IO dispatcher, and the two fetches run one after the other in
        // that coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            physicalSelbeRenRepository.fetchRegistrationStatus()
            socialBenefitsRepository.fetchAtsStatus()
        }
    }

    val mainCardLiveData: MutableLiveData<NssaResource<SelectableSelbeRen, ErrorState>>
        get() = _mainCardLiveData

    /**
     * Converts an ErrorInfo into the ErrorState type used by the card LiveData payloads.
     */
    fun getProcessingError(it: ErrorInfo): ErrorState {
        return ErrorStateMapper.toErrorState(it)
    }

    val resultLiveData: SingleEventLiveData<NssaResource<Unit, String?>>
        get() = _resultLiveData

    val secondaryCardsLiveData: MutableLiveData<NssaResource<List<SelectableSelbeRen>, ErrorState>>
        get() = _secondaryCardsLiveData

    init {

        // Filled synchronously at construction, so observers get a value on first subscribe. No
        // loading state is posted for these here.
        _mainCardLiveData.value =
            NssaResource(ResourceStatus.SUCCESS, mainCardSelectionDataUserCase.getSelectableMainCard(), null)

        _secondaryCardsLiveData.value =
            NssaResource(ResourceStatus.SUCCESS, mainCardSelectionDataUserCase.getSelectableSecondaryCards(), null)
    }

    fun setMainCard(cardNumber: String) {
        val call = suspend {
            // Loading is posted from inside the suspend block, so it appears only once
            // callRepositoryMethod2 runs the call.
            _resultLiveData.value = NssaResource.loading()
            physicalSelbeRenRepository.setMainCard(MainCardRequest(cardNumber))
        }
        callRepositoryMethod2(
            call = call,
            onSuccess = { result ->
                fetchStatus()
                _resultLiveData.value = NssaResource(ResourceStatus.SUCCESS, null, null)
            },
            onError = { error ->
                if (error is ValidationError && error.code == "MAIN_CARD_COUNT_EXCEEDED")
                    _resultLiveData.value = NssaResource(ResourceStatus.ERROR, null, error.message)
                else _resultLiveData.value = NssaResource(ResourceStatus.ERROR, null, null)
            }
        )
    }

}
