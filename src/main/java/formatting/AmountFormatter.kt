package formatting

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Writes an amount in pesos the way the app shows money: "$ 1.234,50" (Argentine grouping and
 * decimal marks, always two decimals).
 */
object AmountFormatter {
    private val amountFormat = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale("es", "AR")))

    fun format(amount: Double): String = "$ " + amountFormat.format(amount)

    fun format(amount: Int): String = format(amount.toDouble())
}
