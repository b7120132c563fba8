/*
 * Holds the repository the token actions call through, plus the single-event live data where the
 * success and error callbacks publish each token outcome.
 */
package app.cardtoken

import activities.MobileExchangeRepository
import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.viewmodel.ErrorState
import appupdate.BaseAuthViewModel
import com.quadero.subecharge.api.mobile_exchange.model.CreateTokenResponse

class CreateTokenViewModel(subePayRepository: MobileExchangeRepository) :
    BaseAuthViewModel() {
    val repository = subePayRepository
    val tokenResult = SingleEventLiveData<NssaResource<CreateTokenResponse, ErrorState>>()
}
