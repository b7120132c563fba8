package com.quadero.buychargeplatformsaccess.viewmodel

import androidx.lifecycle.ViewModel
import paymentmethods.PaymentMethodRepository

class AldaDorPlatformsViewModel(
    private val paymentMethodRepository: PaymentMethodRepository,
) : ViewModel() {

    /**
     * Both are read once at construction, so a later reassignment of the repository property is
     * not seen here.
     */
    val paymentMethods = paymentMethodRepository.paymentMethods
    val secondaryPaymentMethods = paymentMethodRepository.secondaryPaymentMethods

}
