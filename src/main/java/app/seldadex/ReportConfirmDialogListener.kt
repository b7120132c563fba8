/*
 * Submits the complaint when the confirm dialog's accept button is pressed. It combines the held
 * refs with the fragment's navigation args and passes them to the view model's makeComplaint.
 */
package app.seldadex

import android.content.DialogInterface
import com.quadero.maps.ui.MapDenunciaDePuntoMotivoDatetimeFragment
import kotlin.jvm.internal.Ref

class ReportConfirmDialogListener(
    private val fragment: MapDenunciaDePuntoMotivoDatetimeFragment, private val amountPaid: Ref.ObjectRef<String>,
    private val date: Ref.ObjectRef<String>, private val time: Ref.ObjectRef<String>,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        fragment.run {
            viewModel.also {
                // Throws NullPointerException if this ref's element was never set.
                val amountPaid = amountPaid.element!!
                // Joins the two parts with a literal T, so a time of "14:05:00" ends the string
                // with "T14:05:00"; a null element would appear as the text null.
                val dateTime = "${date.element}T${time.element}"
                val motiveComment = args.extendedMotivo
                val motiveCode = args.motivoId
                val pointId = args.pointId

                it.makeComplaint(amountPaid, dateTime, motiveComment, motiveCode, pointId)
            }
        }
    }
}
