package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quadero.app.R

/**
 * Asks whether to leave the app-dependant steps. Confirming calls onExitConfirmed on the hosting
 * activity, which must implement ExitDialogListener; cancelling only closes the dialog.
 *
 * The texts are read from the given (application) context, or from the activity's application where
 * the system recreates the dialog with none; the dialog itself is built on the hosting activity, so it
 * takes the activity's theme.
 */
class AppDependantStepsExitDialog(private val applicationContext: Context? = null) : DialogFragment() {

    private val appContext: Context get() = applicationContext ?: requireContext().applicationContext

    interface ExitDialogListener {
        fun onExitConfirmed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(appContext.getString(R.string.app_dependant_steps_exit_title))
            .setMessage(appContext.getString(R.string.app_dependant_steps_exit_message))
            .setPositiveButton(appContext.getString(R.string.app_dependant_steps_exit_confirm)) { _, _ ->
                (activity as? ExitDialogListener)?.onExitConfirmed()
            }
            .setNegativeButton(appContext.getString(R.string.app_dependant_steps_exit_cancel), null)
            .create()
}
