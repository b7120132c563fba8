/*
 * Turns the time chosen in the picker into two forms. A 24-hour "HH:mm:00" string goes into the
 * shared ref, and 12-hour text with AM or PM goes into the form field. After that, the fragment
 * re-checks whether accepting is allowed.
 */
package app.seldadex

import android.view.View
import app.ui.binding.FormScreenBinding
import com.google.android.material.timepicker.MaterialTimePicker
import com.quadero.maps.ui.MapDenunciaDePuntoMotivoDatetimeFragment
import kotlin.jvm.internal.Ref

class TimeSelectedListener(
    private val timePicker: MaterialTimePicker, private val formattedTime: Ref.ObjectRef<String>,
    private val fragment: MapDenunciaDePuntoMotivoDatetimeFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val hour = timePicker.hour
        val minutes = timePicker.minute

        // 24h "HH:mm:00" for the API, 12h text with AM/PM for the field
        val hourFormatted = if (hour < 10) "0$hour" else hour.toString()
        val minutesFormatted = if (minutes < 10) "0$minutes" else minutes.toString()
        formattedTime.element = hourFormatted.plus(":").plus(minutesFormatted).plus(":00")

        // The hour runs from 0 to 23: 14 gives 2 PM, 12 stays 12 PM, 0 becomes 12 AM, and 1 to 11
        // keep their value with AM.
        val (hour24to12, amPm) = when {
            hour > 12 -> Pair(hour - 12, " PM")
            hour == 12 -> Pair(hour, " PM")
            hour == 0 -> Pair(hour + 12, " AM")
            else -> Pair(hour, " AM")
        }

        // Only the minutes are zero-padded here: hour 9, minute 5 gives "9:05 AM" in the field and
        // "09:05:00" in the ref.
        val hour12hFormatted = if (minutes < 10) "$hour24to12:0$minutes" else "$hour24to12:$minutes"
        val datetime12hFormatted = "$hour12hFormatted$amPm"

        (fragment.binding as FormScreenBinding)?.also {
            it.cvvLayout.editText?.setText(datetime12hFormatted)
            fragment.updateAcceptState()
        }
    }
}
