package com.ixleria.sdk.view;

import android.view.View;

import c2.C_2;
import c2.z0_2;

public final class PaymentDialogInsetsListener implements C_2 {

    @Override
    public final z0_2 a(View view, z0_2 insets) {
        // Returns whatever onBottomInsetsApplied gives back, so any consumption of the insets
        // happens there.
        return PaymentDialogFragment.onBottomInsetsApplied(view, insets);
    }
}
