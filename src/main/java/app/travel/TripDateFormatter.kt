/*
 * Turns trip timestamps into display text. formatTripDate parses a zoned date-time string and
 * prints it as day/month and time, replacing the date with Hoy or Ayer when its day/month matches
 * today or yesterday. formatEpochSeconds renders epoch seconds in the device zone.
 */
package app.travel

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object TripDateFormatter {

    @JvmStatic
    fun formatTripDate(fechaString: String): String {
        // Empty input shows a dash instead of reaching the parser.
        if (fechaString.isEmpty()) {
            return "-"
        }

        val sdf = SimpleDateFormat("dd/MM")

        val todayDate: String = sdf.format(Calendar.getInstance().time)

        // Yesterday is taken as exactly 24 hours before now.
        val yesterdayDate: String = sdf.format(
            Date(Calendar.getInstance().timeInMillis - (24 * 60 * 60 * 1000))
        )

        sdf.timeZone = TimeZone.getTimeZone("GMT")

        val sdfTime = SimpleDateFormat("dd/MM HH:mm")

        var stringDate = fechaString
        // Uses TripDateParseFormat's formatter; text it cannot parse throws DateTimeParseException
        // from here.
        val milisFormattedDateTime: Long = ZonedDateTime.parse(stringDate, TripDateParseFormat.parseFormatter())
                .toInstant()
                .toEpochMilli()

        stringDate = sdfTime.format(milisFormattedDateTime)

        // Only the day and time are kept after Hoy or Ayer, with seconds added; other dates keep
        // the "dd/MM HH:mm" form.
        return if (stringDate.contains(todayDate)) {
            "Hoy " + SimpleDateFormat("HH:mm:ss").format(milisFormattedDateTime)
        } else if (stringDate.contains(yesterdayDate)) {
            "Ayer " + SimpleDateFormat("HH:mm:ss").format(milisFormattedDateTime)
        } else {
            stringDate
        }
    }

    @JvmStatic
    fun formatEpochSeconds(epochSeconds: Long): String {
        // Seconds are scaled to milliseconds, so 60 becomes 60000 ms.
        val instant: Instant = Instant.ofEpochMilli(epochSeconds * 1000)
        val dateTime: LocalDateTime = LocalDateTime.ofInstant(instant, DeviceZone.zoneId())
        return dateTime.format(EpochDateFormat.displayFormatter())
    }
}
