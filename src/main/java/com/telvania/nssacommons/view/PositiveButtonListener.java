/*
 * Turns a dialog button click into BaseDialogFragment.onPositiveClick on the fragment given at
 * construction.
 */
package com.telvania.nssacommons.view;

import android.content.DialogInterface;

public final class PositiveButtonListener implements DialogInterface.OnClickListener {
    public final BaseDialogFragment dialog;

    public PositiveButtonListener(BaseDialogFragment commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog interface and button index are ignored, so the same callback runs for every
        // button this listener is set on.
        this.dialog.onPositiveClick();
    }
}
