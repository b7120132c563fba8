/*
 * Receives payment form events from EventBus on the main thread and forwards each one to the
 * shared PaymentFormGenerator, which owns the form state. Most card-number events act only when
 * the source is a PanRenderer, so changes in other fields reach the generator only through the
 * validation, focus-passing, installment, payment-status, NFC and scan handlers. Handlers fire
 * only while this object is registered on the bus.
 */
package com.ixleria.sdk.engine.paymentForm

import com.ixleria.sdk.engine.paymentForm.event.BrandSelectionEvent
import com.ixleria.sdk.engine.paymentForm.event.CardDetectedEvent
import com.ixleria.sdk.engine.paymentForm.event.DisplayScanEvent
import com.ixleria.sdk.engine.paymentForm.event.FieldChangeEvent
import com.ixleria.sdk.engine.paymentForm.event.FieldFocusEvent
import com.ixleria.sdk.engine.paymentForm.event.InstallmentSelectedEvent
import com.ixleria.sdk.engine.paymentForm.event.InvalidFieldEvent
import com.ixleria.sdk.engine.paymentForm.event.NextFocusEvent
import com.ixleria.sdk.engine.paymentForm.event.NfcLayoutClicked
import com.ixleria.sdk.engine.paymentForm.event.ProcessPaymentEvent
import com.ixleria.sdk.engine.paymentForm.event.WithInstallmentSelectedEvent
import com.ixleria.sdk.engine.paymentForm.event.WithoutInstallmentSelectedEvent
import com.ixleria.sdk.engine.paymentForm.event.core.AbstractValidationFieldEvent
import com.ixleria.sdk.engine.paymentForm.generator.PaymentFormGenerator
import com.ixleria.sdk.engine.paymentForm.renderer.PanRenderer
import com.ixleria.sdk.model.Brand
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal class EventReceiver(
    private val paymentFormGenerator: PaymentFormGenerator
) {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InvalidFieldEvent) {
        // An invalid card number drops the brand display; the validation handler below may also
        // run for the same event and hide the full form.
        if (event.source is PanRenderer) {
            paymentFormGenerator.handleBrand(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CardDetectedEvent) {
        // "DEFAULT" is the brand both detectors return when no prefix matches, so an unrecognised
        // number collapses brand, logos and full form, while any known brand shows logos. Stored
        // data is cleared in either case.
        if (event.brand == Brand("DEFAULT")) {
            paymentFormGenerator.handleBrand(false)
            paymentFormGenerator.handleLogos(false)
            paymentFormGenerator.handleFullForm(false)
        } else {
            paymentFormGenerator.handleLogos(true)
        }

        paymentFormGenerator.clearData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AbstractValidationFieldEvent) {
        // Every validation result refreshes the pay button, whatever field raised it.
        paymentFormGenerator.handlePayButton()

        // Only an invalid card number also hides the full form; other invalid fields leave it
        // visible.
        if (event.source is PanRenderer && event is InvalidFieldEvent) {
            paymentFormGenerator.handleFullForm(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FieldChangeEvent) {
        if (event.source is PanRenderer) {
            // Renderers are refreshed first, before brand, full form and pay button are
            // recomputed.
            paymentFormGenerator.updateRenderers()
            paymentFormGenerator.handleBrand(true)
            paymentFormGenerator.handleFullForm(true)
            paymentFormGenerator.handlePayButton()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BrandSelectionEvent) {
        if (event.source is PanRenderer) {
            paymentFormGenerator.updateRenderers()
            // Same refresh as a field change, except handleFullForm gets a second false argument
            // and brand handling is not called.
            paymentFormGenerator.handleFullForm(true, false)
            paymentFormGenerator.handlePayButton()

            // Moves focus to the root layout after a brand is picked.
            paymentFormGenerator.dialogFragment.rootPaymentLayout.requestFocus()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FieldFocusEvent) {
        // Runs only when the card number view does not currently hold focus, so the brand and full
        // form are re-evaluated as the user leaves the field.
        if (event.source is PanRenderer && !event.source.view.hasFocus()) {
            paymentFormGenerator.handleBrand(true)
            paymentFormGenerator.handleFullForm(true)
            paymentFormGenerator.handlePayButton()
        }
    }

    // Pass focus on to the next view
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NextFocusEvent) {
        paymentFormGenerator.focusNextView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InstallmentSelectedEvent) {
        // The brand carried by the chosen installment is forced as the one to send.
        paymentFormGenerator.forceBrandToSend(event.brand)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProcessPaymentEvent) {
        paymentFormGenerator.onProcessPaymentStatusChanged(event.processPaymentStatus)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NfcLayoutClicked) {
        paymentFormGenerator.onNfcLayoutClicked()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DisplayScanEvent) {
        paymentFormGenerator.onOpenScanCard()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WithoutInstallmentSelectedEvent) {
        paymentFormGenerator.onWithoutInstallmentSelectedEvent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WithInstallmentSelectedEvent) {
        paymentFormGenerator.onWithInstallmentSelectedEvent()
    }
}
