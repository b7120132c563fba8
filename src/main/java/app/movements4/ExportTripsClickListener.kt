/*
 * Writes the card's current movements as a report into a private app file, then opens a share
 * chooser. The file name comes from a string resource filled with the formatted card number. The
 * bytes come from ListTripsViewModel.buildReportBytes. Any exception while writing or starting the
 * chooser is caught and shown as an error snackbar.
 */
package app.movements4

import android.content.Context
import android.content.Intent
import android.view.View
import app.movements.MovementsUtils
import com.quadero.app.R
import com.quadero.subedigital.movements.ui.history.ListTripsFragment
import com.quadero.subedigital.movements.ui.history.ListTripsViewModel
import formatting.NameFormatter
import java.io.FileOutputStream

class ExportTripsClickListener(
    val fragment: ListTripsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        try {
            // If the fragment has no context, the stream is null and the write is skipped. The
            // requireContext call below then throws, which ends in the error message.
            val fos: FileOutputStream? = fragment.context?.openFileOutput(
                String.format(
                    fragment.getString(R.string.movements_shared_filename),
                    NameFormatter.format(fragment.viewModel.cardNumber)
                ), Context.MODE_PRIVATE
            )
            // use closes the stream after the write, even when the write fails.
            fos?.use { output ->
                fragment.viewModel
                val trips = fragment.viewModel
                    .movements
                    .value
                    ?.map { it.castToLastMovement() }

                val csvData = ListTripsViewModel.buildReportBytes(
                    fragment.requireContext(),
                    trips?.let { ArrayList(it) },
                    fragment.viewModel.cardNumber
                )
                output.write(csvData)
            }

            val intent = MovementsUtils.createShareIntent(
                fragment.requireContext(),
                NameFormatter.format(fragment.viewModel.cardNumber)
            )
            fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.quantity_to_share)))

        } catch (e: Exception) {
            val uiUtils = fragment.uiUtils
            uiUtils.showError(fragment.binding.root, fragment.getString(R.string.error_share))
        }
    }
}
