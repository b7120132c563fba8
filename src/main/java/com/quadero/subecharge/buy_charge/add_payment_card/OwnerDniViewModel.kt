/*
 * Holds a SubePayRepository and exposes an observable event for a token creation result, which
 * carries a CreateTokenResponse on success or an ErrorResponse on failure.
 */
package com.quadero.subecharge.buy_charge.add_payment_card

import base.BaseViewModel
import com.quadero.subecharge.api.mobile_exchange.model.CreateTokenResponse
import core.SingleLiveEvent
import repository.ErrorResponse
import resource.Resource
import subepay.SubePayRepository

class OwnerDniViewModel(
    private val subePayRepository: SubePayRepository,
) : BaseViewModel() {

    val createTokenResult = SingleLiveEvent<Resource<CreateTokenResponse, ErrorResponse>>()

}
