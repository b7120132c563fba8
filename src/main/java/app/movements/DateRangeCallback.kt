package app.movements

import app.movements4.DateRangeFetcher
import androidx.core.util.Pair

class DateRangeCallback(private val fragment: DateRangeFetcher) : Function1<Pair<Long, Long>, Unit> {
    override fun invoke(date: Pair<Long, Long>) {
        val startDate = date.first
        // 86399000 ms is 23:59:59, so the range includes the whole end day.
        val endDate = date.second + 86399000 // Esto es el número de la final del día completo
        fragment(startDate, endDate)
    }
}
