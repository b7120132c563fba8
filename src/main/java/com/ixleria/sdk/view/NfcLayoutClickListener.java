/*
 * Sends a view click, together with the fragment captured at construction, to
 * PaymentDialogFragment.onNfcLayoutClick.
 */
package com.ixleria.sdk.view;

import android.view.View;

public final class NfcLayoutClickListener implements View.OnClickListener {
    /**
     * This is a strong reference, so the fragment stays reachable for as long as the listener
     * does.
     */
    public final PaymentDialogFragment fragment;

    public NfcLayoutClickListener(PaymentDialogFragment paymentDialogFragment) {
        this.fragment = paymentDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        PaymentDialogFragment.onNfcLayoutClick(view, this.fragment);
    }
}
