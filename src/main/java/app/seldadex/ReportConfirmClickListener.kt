/*
 * Opens a confirmation dialog when tapped. It first reduces the amount field to its digits, then
 * wires the dialog's accept button to ReportConfirmDialogListener with that value and the two refs
 * held here.
 */
package app.seldadex

import android.view.View
import app.ui.binding.FormScreenBinding
import com.quadero.maps.ui.MapDenunciaDePuntoMotivoDatetimeFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref

class ReportConfirmClickListener(
    private val fragment: MapDenunciaDePuntoMotivoDatetimeFragment, private val amountPaid: Ref.ObjectRef<String>,
    private val date: Ref.ObjectRef<String>
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val amountPaidNumerical = Ref.ObjectRef<String>()
        // Starts as "" so an empty or missing amount field gives "" rather than null, which the
        // dialog listener's !! would throw on.
        amountPaidNumerical.element = ""

        (fragment.binding as FormScreenBinding)?.amountInput?.text.also {
            // Separators are dropped, not parsed: for example "$ 1.250,50" becomes "125050".
            if (!(it.isNullOrEmpty())) {
                // Keep only the digits
                amountPaidNumerical.element = it.toString().replace(Regex("[^0-9]"), "")
            }
        }

        val confirmDialog =
            MaterialAlertDialogBuilder(fragment.requireContext(), 2132017671).apply {
                setTitle("Estás por denunciar un Punto SUBE")
                setNeutralButton("Cancelar", DismissOnClickListener())
                setPositiveButton(
                    "Aceptar",
                    ReportConfirmDialogListener(fragment, amountPaidNumerical, amountPaid, date)
                )
            }

        confirmDialog.show()
    }
}
