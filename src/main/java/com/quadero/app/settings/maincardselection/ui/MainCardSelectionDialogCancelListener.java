/*
 * Dialog button listener whose type picks the action: 0 forwards the dialog and button to
 * MainCardSelectionFragment.dismissErrorDialog, and any other value simply dismisses the dialog.
 */
package com.quadero.app.settings.maincardselection.ui;

import android.content.DialogInterface;

public final class MainCardSelectionDialogCancelListener implements DialogInterface.OnClickListener {
    // Selects which dialog action this listener runs.
    public final int type;

    public MainCardSelectionDialogCancelListener(int i) {
        this.type = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                // The button index i is passed through unchanged, so the fragment method can tell
                // which button was pressed.
                MainCardSelectionFragment.dismissErrorDialog(dialogInterface, i);
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
