/*
 * Passes each dialog click, with the dialog and button index unchanged, to
 * CardsManagementFragment$initGui$swipeController$1.onSwiped$lambda$1$lambda$0.
 */
package com.quadero.app.settings.subecardsmanagement;

import android.content.DialogInterface;

public final class CardsDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CardsManagementFragment$initGui$swipeController$1.onSwiped$lambda$1$lambda$0(dialogInterface, i);
    }
}
