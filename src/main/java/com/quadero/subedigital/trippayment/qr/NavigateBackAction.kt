/*
 * When invoked, pops the navigation back stack that belongs to the given fragment; it is the
 * finalize screen's back action.
 */
package com.quadero.subedigital.trippayment.qr

import androidx.navigation.fragment.NavHostFragment

internal class NavigateBackAction(private val fragment: TripPaymentQrFragment) : () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
