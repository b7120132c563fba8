/*
 * Holds one shared year-month-day date format object for the package.
 */
package app.travel

import java.text.SimpleDateFormat

object DateConstants {
	@JvmField
    val ISO_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd")
}
