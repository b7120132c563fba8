/*
 * Holds the card repository used by LoadCardsContinuation, and the cardsState that OnCardsLoaded
 * and OnCardsError write to.
 */
package app.payment2

import activities.MobileExchangeRepository
import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.viewmodel.ErrorState
import appupdate.BaseAuthViewModel
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard

class PaymentCardsViewModel(
    subePayRepository: MobileExchangeRepository
) : BaseAuthViewModel() {
    /**
     * Public so LoadCardsContinuation can call syncPaymentCards on it.
     */
    val repository: MobileExchangeRepository = subePayRepository
    val cardsState: SingleEventLiveData<NssaResource<List<PaymentCard>, ErrorState>> =
        SingleEventLiveData()
}
