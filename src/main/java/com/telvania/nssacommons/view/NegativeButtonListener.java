/*
 * Turns a dialog button click into BaseDialogFragment.onNegativeClick on the fragment given at
 * construction.
 */
package com.telvania.nssacommons.view;

import android.content.DialogInterface;

public final class NegativeButtonListener implements DialogInterface.OnClickListener {
    public final BaseDialogFragment dialog;

    public NegativeButtonListener(BaseDialogFragment commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog interface and button index are ignored, so the same callback runs for every
        // button this listener is set on.
        this.dialog.onNegativeClick();
    }
}
