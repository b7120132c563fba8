/*
 * Adds color, size and locale spans to a range of a Spannable. Each span uses exclusive-exclusive
 * bounds, so text inserted at either edge is not covered. Each method can add nothing when its
 * input has no usable value.
 */
package app.text.styling

import android.os.Build
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import app.graphics.compat.ColorUtils
import app.text.intl.LocaleDefaults
import app.text.intl.TextLocaleList
import app.text.unit.Density
import app.text.unit.TextUnitTypes
import app.text.unit.TextUnits
import kotlin.math.roundToInt

object SpanUtils {

    @JvmStatic
    fun applyForegroundColor(spannable: Spannable, color: Long, start: Int, end: Int) {
        // A color equal to 16L adds no span; any other value is converted to ARGB first.
        if (color != 16L) {
            spannable.setSpan(
                ForegroundColorSpan(ColorUtils.toArgb(color)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    @JvmStatic
    fun applyTextSize(spannable: Spannable, sp: Long, density: Density, start: Int, end: Int) {
        // The sp Long packs both the unit type and its value; this reads the type.
        val type = TextUnits.unitType(sp)
        when {
            // This type is scaled through density and rounded, so 15.6 px becomes a 16-pixel
            // absolute span.
            TextUnitTypes.isSame(type, 4294967296L) -> {
                spannable.setSpan(
                    AbsoluteSizeSpan(density.toPx(sp).roundToInt(), false),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // This type uses the raw unit value as a multiplier of the surrounding size. Any other
            // type adds no span.
            TextUnitTypes.isSame(type, 8589934592L) -> {
                spannable.setSpan(
                    RelativeSizeSpan(TextUnits.unitValue(sp)),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    @JvmStatic
    fun applyLocale(spannable: Spannable, localeList: TextLocaleList?, start: Int, end: Int) {
        localeList ?: return
        // From API 24 the whole list becomes one multi-locale span. Older releases take a single
        // LocaleSpan, using the list's primary locale, or the current default's primary when the
        // list is empty.
        val span = if (Build.VERSION.SDK_INT >= 24) {
            LocaleListHelper.toLocaleList(localeList)
        } else {
            val locale =
                if (localeList.items.isEmpty()) LocaleDefaults.provider.current().primary()
                else localeList.primary()
            LocaleSpan(locale.locale)
        }
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
