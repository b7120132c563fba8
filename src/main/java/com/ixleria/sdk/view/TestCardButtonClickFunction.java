/*
 * Adapts PaymentDialogFragment.onTestCardButtonClick to a Kotlin Function1 taking the clicked
 * View, with the fragment captured at construction.
 */
package com.ixleria.sdk.view;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TestCardButtonClickFunction implements Function1 {
    public final PaymentDialogFragment fragment;

    public TestCardButtonClickFunction(PaymentDialogFragment paymentDialogFragment) {
        this.fragment = paymentDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a View or null, because any other type throws ClassCastException.
        // Unit is returned because the handler produces no value.
        PaymentDialogFragment.onTestCardButtonClick((View) obj, this.fragment);
        return Unit.INSTANCE;
    }
}
