/*
 * Forwards a dialog click to the static MainMenuFragment.onDialogClick, passing the dialog and the
 * clicked-button value unchanged.
 */
package com.quadero.app.main_menu;

import android.content.DialogInterface;

public final /* synthetic */ class MainMenuDialogClickListener implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface p0, int p1) {
        MainMenuFragment.onDialogClick(p0, p1);
    }
}
