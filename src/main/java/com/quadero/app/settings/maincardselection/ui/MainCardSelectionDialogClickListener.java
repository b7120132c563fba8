/*
 * Dialog button listener whose type picks the action: 0 hands the dialog and button index to
 * MainCardSelectionFragment.dismissCancelDialog, and every other value just dismisses the dialog.
 */
package com.quadero.app.settings.maincardselection.ui;

import android.content.DialogInterface;

public final class MainCardSelectionDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog action this listener runs.
    public final int type;

    public MainCardSelectionDialogClickListener(int i) {
        this.type = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                MainCardSelectionFragment.dismissCancelDialog(dialogInterface, i);
                return;
            default:
                // Negative values and all other nonzero values land here, so only 0 reaches the
                // fragment.
                dialogInterface.dismiss();
                return;
        }
    }
}
