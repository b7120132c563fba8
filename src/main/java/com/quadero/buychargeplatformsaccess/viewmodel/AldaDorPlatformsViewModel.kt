/*
 * Exposes the repository's two payment-method lists and records a platform the user picks in the
 * stored selection, after which the repository republishes both lists.
 */
package com.quadero.buychargeplatformsaccess.viewmodel

import androidx.lifecycle.ViewModel
import app.core.putPreference
import app.payment.PaymentMethodsViewModel as PaymentMethodRepository
import app.user.UserInfoHolder
import org.json.JSONArray

class AldaDorPlatformsViewModel(
    val paymentMethodRepository: PaymentMethodRepository,
) : ViewModel() {

    val selectedWallets = paymentMethodRepository.displayedMethods
    val nonSelectedWallets = paymentMethodRepository.otherMethods

    /**
     * Adds the platform to the user's chosen ones (after those already chosen) and shows the lists again.
     */
    fun selectPaymentMethod(handle: String) = with(paymentMethodRepository) {
        val selected = userInfo.selectedPaymentMethods()
        // A handle that is already chosen is not added or saved again, but the lists are still
        // republished; the saved value is the whole list as a JSON array, e.g. ["a","b"].
        if (!selected.contains(handle)) {
            selected.add(handle)
            userInfo.storage.preferences.putPreference(UserInfoHolder.SELECTED_PAYMENT_METHODS, JSONArray(selected).toString())
        }
        publishPaymentMethods()
    }

}
