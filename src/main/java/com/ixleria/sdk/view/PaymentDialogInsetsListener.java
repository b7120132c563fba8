/*
 * Passes a view's window insets to PaymentDialogFragment.onBottomInsetsApplied and returns
 * whatever it returns. The returned insets are what the view hierarchy continues to dispatch.
 */
package com.ixleria.sdk.view;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PaymentDialogInsetsListener implements OnApplyWindowInsetsListener {

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return PaymentDialogFragment.onBottomInsetsApplied(view, insets);
    }
}
