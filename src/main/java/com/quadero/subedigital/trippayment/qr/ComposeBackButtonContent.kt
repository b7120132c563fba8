/*
 * Shows the finalize screen with a back action that pops the QR fragment off its navigation stack.
 */
package com.quadero.subedigital.trippayment.qr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ui.FinalizeScreen

@Composable
internal fun ComposeBackButtonContent(fragment: TripPaymentQrFragment) {
    val onBack = remember(fragment) { NavigateBackAction(fragment) }
    FinalizeScreen(onBack, null)
}
