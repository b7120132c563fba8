/*
 * Non-cancellable loading dialog that starts a repository request through the view model and
 * closes itself when the view model's loading state emits. The success and failure callbacks both
 * set the loading state to null, so either outcome dismisses the dialog.
 */
package lannovex

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.quadero.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class DigitalPreferencesDialog : DialogFragment() {

    /**
     * Must be assigned before the dialog is created, because onCreateDialog reads it and a
     * lateinit read before assignment throws.
     */
    lateinit var digitalPreferencesViewModel: DigitalPreferencesViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = AlertDialog.Builder(requireContext(), 0)
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dialog_loading, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Any emission, including null, cancels the dialog. The observer is attached before the
        // request starts.
        digitalPreferencesViewModel.loadingState.observe(this) { dialog.cancel() }
        // The coroutine scope is created here on the main dispatcher and is not tied to the
        // fragment's lifecycle.
        digitalPreferencesViewModel.callRepositoryMethod2(CoroutineScope(Dispatchers.Main),
            {
                digitalPreferencesViewModel.subeDigitalDataRepository.requestDraviTraV4()
            },
            {
                digitalPreferencesViewModel.loadingState.value = null
            },
            {
                digitalPreferencesViewModel.loadingState.value = null
            }
        )
        return dialog
    }
}
