/*
 * Shows a dialog the user cannot dismiss while the card data in digitalPreferencesViewModel loads.
 * Once loading ends, it starts the service unless the state is unavailable or unknown, then
 * cancels itself.
 */
package lannovex

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.quadero.subedigital.R
import com.quadero.subedigital.common.data.model.SubeDigitalData
import com.quadero.subedigital.status.data.service.SubeDigitalService
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.logging.Logger2 as Logger

class StartingServiceDialog : DialogFragment() {

    /**
     * Must be assigned before the dialog is created, because onCreateDialog reads it without a
     * check.
     */
    lateinit var digitalPreferencesViewModel: DigitalPreferencesViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = DialogBuilder(requireContext(), 0)
        val view = layoutInflater.inflate(R.layout.layout_retry_sync, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        // Back presses and outside touches are ignored, so only the observer below closes the
        // dialog.
        dialog.setCancelable(false)

        digitalPreferencesViewModel.subeDigitalData.observe(this) { resource ->
            if (!resource.isLoading) {
                // The service is only started when the card state is known and available
                when (resource.value) {
                    is SubeDigitalData.KnownState.CardDataNotAvailable.Unavailable,
                    is SubeDigitalData.Unknown -> {
                    }

                    else -> SubeDigitalService.ServiceLauncher.start(requireContext())
                }
                Logger.verbose("Cancelling Starting Service Dialog Fragment")
                // Runs after every emission that is not loading, so the dialog closes whether or
                // not the service was started.
                dialog.cancel()
            }
        }
        return dialog
    }
}
