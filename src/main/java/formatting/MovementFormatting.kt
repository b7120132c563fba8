package formatting

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** An amount in whole pesos, as the app shows money ("$ 1.234,00"). */
fun Int.toARS(): String = AmountFormatter.format(this)

/** A movement's date as java.util.Date prints it, written "dd/MM/yyyy HH:mm"; other text stays as it is. */
fun String.toFormattedDate(): String {
    val date: Date = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).runCatching { parse(this@toFormattedDate) }
        .getOrNull() ?: return this
    return SimpleDateFormat("dd/MM/yyyy HH:mm", Locale("es", "AR")).format(date)
}

/** The card number as it goes into a file's name: its digits. */
object NameFormatter {
    fun format(cardNumber: String): String = cardNumber.filter { it.isDigit() }
}
