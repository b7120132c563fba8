/*
 * Display formatters: title-casing words, grouping card numbers, showing timestamps relative to
 * today, and validating hex strings.
 */
package app.core

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

fun toTitleCase(value: String): String =
    value.split(" ")
        .joinToString(" ", transform = TitleCaseFunction)

/**
 * "1234567812345678" becomes "1234 5678 1234 5678"; input of any other length comes back
 * unchanged.
 */
fun String.formatCardNumber(): String =
    if (length == 16) chunked(4).joinToString(" ")
    else this

fun String.formatRelativeDate(): String {
    val dayFormat = "yyyy-MM-dd'T'HH:mm:ss"
    val todayFormat = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time)
    // Yesterday is taken as exactly 24 hours before now.
    val yesterdayDate = Date(Calendar.getInstance().timeInMillis - 86400000L)
    val yesterdayFormat = SimpleDateFormat("yyyy-MM-dd").format(yesterdayDate)

    return when {
        // Matching is a substring search for the date part; on input shaped yyyy-MM-ddTHH:mm:ss,
        // characters 11 to 15 are the HH:mm.
        contains(todayFormat) -> "Hoy ${trim().substring(11, 16)}"
        contains(yesterdayFormat) -> "Ayer ${trim().substring(11, 16)}"
        else -> {

            val inputFormat = SimpleDateFormat(dayFormat)
            val outputFormat = SimpleDateFormat("dd/MM/yyyy HH:mm")
            val currentDate = inputFormat.parse(this)
            val calendar = Calendar.getInstance()
            calendar.setTime(currentDate)

            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            // Dates in the current year drop the year; any other year keeps it.
            when (currentYear) {
                calendar.get(Calendar.YEAR) ->
                    SimpleDateFormat("dd/MM HH:mm")
                else -> outputFormat
            }.format(currentDate)
        }
    }
}

/**
 * Needs an even count of hex digits, so "abc" fails and "0abc" passes.
 */
fun String.isHexString(): Boolean =
    isNotBlank() && length > 0 && Regex("^[0-9a-fA-F]+$").matches(this) && length % 2 == 0
