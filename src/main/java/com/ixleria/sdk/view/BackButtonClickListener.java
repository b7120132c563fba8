/*
 * Sends a view click, together with the fragment captured at construction, to
 * PaymentDialogFragment.onBackButtonClick.
 */
package com.ixleria.sdk.view;

import android.view.View;

public final class BackButtonClickListener implements View.OnClickListener {
    /**
     * This is a strong reference, so the fragment stays reachable for as long as the listener
     * does.
     */
    public final PaymentDialogFragment fragment;

    public BackButtonClickListener(PaymentDialogFragment paymentDialogFragment) {
        this.fragment = paymentDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        PaymentDialogFragment.onBackButtonClick(view, this.fragment);
    }
}
