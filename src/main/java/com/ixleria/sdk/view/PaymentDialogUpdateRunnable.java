/*
 * Runs PaymentDialogFragment.postProcessPaymentStop without holding any state of its own.
 */
package com.ixleria.sdk.view;

public final class PaymentDialogUpdateRunnable implements Runnable {

    @Override
    public final void run() {
        PaymentDialogFragment.postProcessPaymentStop();
    }
}
