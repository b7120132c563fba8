package dialog

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** A Material alert dialog (overrideThemeResId 0: the app's theme) that Back or a touch outside cancels. */
class BaseAlertDialogCancellable(context: Context, overrideThemeResId: Int) :
    MaterialAlertDialogBuilder(context, overrideThemeResId) {
    init {
        setCancelable(true)
    }
}
