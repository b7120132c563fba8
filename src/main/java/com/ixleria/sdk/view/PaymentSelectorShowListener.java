/*
 * When the dialog is shown, passes it to PaymentSelectorFragment.expandBottomSheet.
 */
package com.ixleria.sdk.view;

import android.content.DialogInterface;

public final class PaymentSelectorShowListener implements DialogInterface.OnShowListener {

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        PaymentSelectorFragment.expandBottomSheet(dialogInterface);
    }
}
