package app.travel

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** How a trip's date reaches TripDateFormatter: as java.util.Date prints it ("Thu Dec 17 15:03:03 UTC 2026"). */
object TripDateParseFormat {
    fun parseFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
}

/** The phone's time zone. */
object DeviceZone {
    fun zoneId(): ZoneId = ZoneId.systemDefault()
}

/** A date and time as the QR's TLV fields take it: 12 digits (year, month, day, hour, minute, second). */
object EpochDateFormat {
    fun displayFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("yyMMddHHmmss")
}
