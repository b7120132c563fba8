/*
 * Turns an amount given in a currency's minor units into a locale-formatted string, using a
 * per-code table of fraction digits that falls back to 2 for codes it lacks.
 */
package com.ixleria.sdk.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.pow

/**
 * Utility class to get format currency amount
 */
object CurrencyUtil {
    /**
     * Maps each ISO 4217 code to its number of minor-unit digits; lookups are exact and
     * case-sensitive.
     */
    private val CURRENCIES = mapOf(
        "AED" to 2,
        "ARS" to 2,
        "AUD" to 2,
        "AZN" to 2,
        "BGN" to 2,
        "BHD" to 3,
        "BRL" to 2,
        "BTN" to 2,
        "CAD" to 2,
        "CHF" to 2,
        "CLP" to 0,
        "CNY" to 2,
        "COP" to 2,
        "CZK" to 2,
        "DKK" to 2,
        "EGP" to 2,
        "EKK" to 2,
        "EUR" to 2,
        "FRF" to 2,
        "GBP" to 2,
        "GNF" to 0,
        "HKD" to 2,
        "HRK" to 2,
        "HUF" to 2,
        "IDR" to 2,
        "ILS" to 2,
        "INR" to 2,
        "JOD" to 3,
        "JPY" to 0,
        "KHR" to 2,
        "KRW" to 0,
        "KWD" to 3,
        "LKR" to 2,
        "LTL" to 2,
        "LVL" to 2,
        "MAD" to 2,
        "MXN" to 2,
        "MYR" to 2,
        "NPR" to 2,
        "NOK" to 2,
        "NZD" to 2,
        "OMR" to 3,
        "PEN" to 2,
        "PHP" to 2,
        "PLN" to 2,
        "QAR" to 2,
        "RON" to 2,
        "RUB" to 2,
        "SAR" to 2,
        "SEK" to 2,
        "SGD" to 2,
        "SYP" to 2,
        "THB" to 2,
        "TND" to 3,
        "TRY" to 2,
        "TWD" to 2,
        "USD" to 2,
        "UYI" to 0,
        "UYU" to 2,
        "VUV" to 0,
        "XOF" to 0,
        "XPF" to 0,
        "ZAR" to 2
    )

    private const val DEFAULT_FRACTION_DIGITS = 2

    fun formatCurrencyAmount(amount: Long, currencyCode: String, locale: Locale): String {
        val fractionDigits = getFractionDigits(currencyCode)
        // One zero per fraction digit after the point, so those digits are always printed, with
        // grouping every three integer digits; a 0-digit currency gets no decimal point.
        val pattern = if (fractionDigits > 0) "###,###,###,###,##0.${"0".repeat(fractionDigits)}" else "###,###,###,###,##0"
        val decimalSeparator = DecimalFormatSymbols(locale)
        val decimalFormat = DecimalFormat(pattern, decimalSeparator)
        // Scales minor units down. Example: 123456 EUR has 2 digits, so with Locale.US it becomes
        // 1234.56, shown as "1,234.56"; 1500 JPY with 0 digits gives "1,500"; 12345 KWD with 3
        // digits gives "12.345".
        val currencyValue = amount.toDouble() / 10.0.pow(fractionDigits)
        return decimalFormat.format(currencyValue)
    }

    fun getFractionDigits(currency: String): Int {
        // An unknown code logs a warning on every call and uses DEFAULT_FRACTION_DIGITS, so 500 in
        // "XYZ" formats as 5.00.
        return CURRENCIES[currency] ?: run {
            SdkLogger.warning(CurrencyUtil::class.java.toString(), "The currency $currency doesn't exist. Use fraction digits to $DEFAULT_FRACTION_DIGITS (default value)")
            DEFAULT_FRACTION_DIGITS
        }
    }
}
