/*
 * Opens the shared date picker from a view click, using the fragment's parent fragment manager and
 * the tag DATE_PICKER.
 */
package app.seldadex

import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker
import com.quadero.maps.ui.MapDenunciaDePuntoMotivoDatetimeFragment

class DatePickerClickListener(
    private val datePicker: MaterialDatePicker<*>,
    private val fragment: MapDenunciaDePuntoMotivoDatetimeFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The dialog is null before the first show; while it is on screen, taps are ignored, so no
        // second copy is shown.
        if (datePicker.dialog != null && datePicker.dialog?.isShowing!!) return

        datePicker.show(fragment.parentFragmentManager, "DATE_PICKER")
    }
}
