package app.movements

import app.movements4.DateRangeFetcher
import util.pool.d_2

class DateRangeCallback(private val fragment: DateRangeFetcher) : Function1<d_2<Long, Long>, Unit> {
    override fun invoke(date: d_2<Long, Long>) {
        val startDate = date.a
        // 86399000 ms is 23:59:59, so the range includes the whole end day.
        val endDate = date.b + 86399000 // Esto es el número de la final del día completo
        fragment(startDate, endDate)
    }
}
