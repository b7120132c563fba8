/*
 * Adapts PaymentDialogFragment.onPayButtonClick to a Kotlin Function1 taking the clicked View,
 * with the fragment captured at construction.
 */
package com.ixleria.sdk.view;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PayButtonClickFunction implements Function1 {
    public final PaymentDialogFragment fragment;

    public PayButtonClickFunction(PaymentDialogFragment paymentDialogFragment) {
        this.fragment = paymentDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a View or null, because any other type throws ClassCastException
        // before the handler runs.
        PaymentDialogFragment.onPayButtonClick((View) obj, this.fragment);
        // Unit is returned because the handler produces no value.
        return Unit.INSTANCE;
    }
}
