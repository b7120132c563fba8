/*
 * Holds a SubePayRepository and exposes an observable event for the list of available payment
 * cards, with ErrorResponse as its error type.
 */
package com.quadero.subecharge.buy_charge.check_available_payment_cards

import base.BaseViewModel
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import core.SingleLiveEvent
import repository.ErrorResponse
import resource.Resource
import subepay.SubePayRepository

class CheckAvailablePaymentCardsViewModel(
    private val subePayRepository: SubePayRepository,
) : BaseViewModel() {

    val paymentCardsResult = SingleLiveEvent<Resource<List<PaymentCard>, ErrorResponse>>()

}
