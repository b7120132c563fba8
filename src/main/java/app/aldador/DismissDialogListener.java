/*
 * Dialog button handler that dismisses the dialog, whatever button index it receives.
 */
package app.aldador;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener{
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
