package movements

import androidx.core.util.Pair
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/**
 * Hands the date range that the picker's OK confirmed (start and end days, UTC midnight millis) on.
 */
class DateRangeSelectionListener(
    private val onRange: (Pair<Long, Long>) -> Unit
) : MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {
    override fun onPositiveButtonClick(selection: Pair<Long, Long>) {
        onRange(selection)
    }
}
