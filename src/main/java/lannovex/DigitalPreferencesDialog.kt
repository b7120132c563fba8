package lannovex

import Pf.K_2
import Uf.s_2
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.quadero.app.R

class DigitalPreferencesDialog : DialogFragment() {

    /**
     * Must be set before the dialog is created, or reading it here throws.
     */
    lateinit var digitalPreferencesViewModel: DigitalPreferencesViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = T5.b_2(requireContext(), 0)
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dialog_loading, null)
        builder.a.s = view
        val dialog = builder.a()
        // Neither outside taps nor back dismiss it; only a loadingState emission does.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Any emission, including the null set by either callback below, cancels the dialog.
        digitalPreferencesViewModel.loadingState.observe(this) { dialog.cancel() }
        digitalPreferencesViewModel.callRepositoryMethod2(K_2.a(s_2.a),
            {
                digitalPreferencesViewModel.subeDigitalDataRepository.requestDraviTraV4 {
                    digitalPreferencesViewModel.subeDigitalDataRepository.fetchSubeDigitalData()
                }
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
