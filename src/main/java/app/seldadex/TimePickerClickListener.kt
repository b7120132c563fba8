/*
 * Opens the shared time picker from a view click, using the fragment's parent fragment manager and
 * the tag TIME_PICKER.
 */
package app.seldadex

import android.view.View
import com.google.android.material.timepicker.MaterialTimePicker
import com.quadero.maps.ui.MapDenunciaDePuntoMotivoDatetimeFragment

class TimePickerClickListener(
    private val timePicker: MaterialTimePicker,
    private val fragment: MapDenunciaDePuntoMotivoDatetimeFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The dialog is null before the first show; while it is on screen, taps are ignored, so no
        // second copy is shown.
        if (timePicker.dialog != null && timePicker.dialog?.isShowing!!) return

        timePicker.show(fragment.parentFragmentManager, "TIME_PICKER")
    }
}
