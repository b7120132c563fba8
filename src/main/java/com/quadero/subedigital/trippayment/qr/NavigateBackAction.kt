package com.quadero.subedigital.trippayment.qr

import P2.d_2

internal class NavigateBackAction(private val fragment: TripPaymentQrFragment) : () -> Unit {
    override fun invoke() {
        // Runs the same navigation call the fragment makes in onPause.
        d_2.a(fragment).q()
    }
}
