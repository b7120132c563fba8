/*
 * Builds thirteen fixed text styles from the default text style and gives each one the default
 * font family. Every style is built in two steps: first a copy of the base style with its own
 * sizes, weight and spacing, then the fallback family is applied. The fields are all set once in
 * init and never change, so equals, hashCode and toString depend only on these thirteen values.
 */
package app.compose

import app.font.FontFamilies
import app.font.FontFamily
import app.font.FontWeight
import app.text.model.TextStyleModel
import app.units.TextUnits

/**
 * Type scale with thirteen styles, each derived from the default text style
 * and given the default font family.
 */
class Typography {
    val h1: TextStyleModel
    val h2: TextStyleModel
    val h3: TextStyleModel
    val h4: TextStyleModel
    val h5: TextStyleModel
    val h6: TextStyleModel
    val subtitle1: TextStyleModel
    val subtitle2: TextStyleModel
    val body1: TextStyleModel
    val body2: TextStyleModel
    val button: TextStyleModel
    val caption: TextStyleModel
    val overline: TextStyleModel

    /**
     * All thirteen copies are built before any fallback family is applied, and each assignment
     * below takes one of these locals.
     */
    init {
        // Every style copies this same base, so any field the copies pass as null comes from the
        // default text style.
        val baseTextStyle: TextStyleModel = defaultTextStyle
        val defaultFontFamily: FontFamily = FontFamilies.Default
        // After the base style, the arguments are a size in sp, a weight, a null, an em or sp
        // value, a second sp value, two nulls and the same constant, which is identical in all
        // thirteen calls.
        val h1 = TextStyleModel.copy(
            baseTextStyle,
            TextUnits.sp(96),
            FontWeight.Light,
            null,
            TextUnits.em(-1.5),
            TextUnits.sp(112),
            null,
            null,
            16646009
        )
        val h2 = TextStyleModel.copy(
            baseTextStyle,
            TextUnits.sp(60),
            FontWeight.Light,
            null,
            TextUnits.em(-0.5),
            TextUnits.sp(72),
            null,
            null,
            16646009
        )
        // h3 and h5 pass sp(0) in the fifth position where the other styles pass an em value.
        val h3 = TextStyleModel.copy(
            baseTextStyle,
            TextUnits.sp(48),
            FontWeight.Normal,
            null,
            TextUnits.sp(0),
            TextUnits.sp(56),
            null,
            null,
            16646009
        )
        val h4 = TextStyleModel.copy(
            baseTextStyle,
            TextUnits.sp(34),
            FontWeight.Normal,
            null,
            TextUnits.em(0.25),
            TextUnits.sp(36),
            null,
            null,
            16646009
        )
        val h5 = TextStyleModel.copy(
            baseTextStyle,
            TextUnits.sp(24),
            FontWeight.Normal,
            null,
            TextUnits.sp(0),
            TextUnits.sp(24),
            null,
            null,
            16646009
        )
        // h6 and subtitle2 use Medium weight like button, while the other styles below h2 use
        // Normal.
        val h6 = TextStyleModel.copy(
            baseTextStyle,
            TextUnits.sp(20),
            FontWeight.Medium,
            null,
            TextUnits.em(0.15),
            TextUnits.sp(24),
            null,
            null,
            16646009
        )
        val subtitle1 = TextStyleModel.copy(
            baseTextStyle,
            TextUnits.sp(16),
            FontWeight.Normal,
            null,
            TextUnits.em(0.15),
            TextUnits.sp(24),
            null,
            null,
            16646009
        )
        val subtitle2 = TextStyleModel.copy(
            baseTextStyle,
            TextUnits.sp(14),
            FontWeight.Medium,
            null,
            TextUnits.em(0.1),
            TextUnits.sp(24),
            null,
            null,
            16646009
        )
        val body1 = TextStyleModel.copy(
            baseTextStyle,
            TextUnits.sp(16),
            FontWeight.Normal,
            null,
            TextUnits.em(0.5),
            TextUnits.sp(24),
            null,
            null,
            16646009
        )
        val body2 = TextStyleModel.copy(
            baseTextStyle,
            TextUnits.sp(14),
            FontWeight.Normal,
            null,
            TextUnits.em(0.25),
            TextUnits.sp(20),
            null,
            null,
            16646009
        )
        // Button has the second-largest em value in the scale, 1.25; only overline, at 1.5, has
        // more.
        val button = TextStyleModel.copy(
            baseTextStyle,
            TextUnits.sp(14),
            FontWeight.Medium,
            null,
            TextUnits.em(1.25),
            TextUnits.sp(16),
            null,
            null,
            16646009
        )
        val caption = TextStyleModel.copy(
            baseTextStyle,
            TextUnits.sp(12),
            FontWeight.Normal,
            null,
            TextUnits.em(0.4),
            TextUnits.sp(16),
            null,
            null,
            16646009
        )
        // Overline is the smallest style, 10 sp, paired with a 16 sp second value.
        val overline = TextStyleModel.copy(
            baseTextStyle,
            TextUnits.sp(10),
            FontWeight.Normal,
            null,
            TextUnits.em(1.5),
            TextUnits.sp(16),
            null,
            null,
            16646009
        )
        // The same FontFamilies.Default instance is passed to all thirteen calls.
        this.h1 = applyFallbackFontFamily(h1, defaultFontFamily)
        this.h2 = applyFallbackFontFamily(h2, defaultFontFamily)
        this.h3 = applyFallbackFontFamily(h3, defaultFontFamily)
        this.h4 = applyFallbackFontFamily(h4, defaultFontFamily)
        this.h5 = applyFallbackFontFamily(h5, defaultFontFamily)
        this.h6 = applyFallbackFontFamily(h6, defaultFontFamily)
        this.subtitle1 = applyFallbackFontFamily(subtitle1, defaultFontFamily)
        this.subtitle2 = applyFallbackFontFamily(subtitle2, defaultFontFamily)
        this.body1 = applyFallbackFontFamily(body1, defaultFontFamily)
        this.body2 = applyFallbackFontFamily(body2, defaultFontFamily)
        this.button = applyFallbackFontFamily(button, defaultFontFamily)
        this.caption = applyFallbackFontFamily(caption, defaultFontFamily)
        this.overline = applyFallbackFontFamily(overline, defaultFontFamily)
    }

    /**
     * Compares the thirteen styles in declaration order and stops at the first one that differs;
     * the same instance is equal to itself without any comparisons.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is Typography -> false
        h1 != other.h1 -> false
        h2 != other.h2 -> false
        h3 != other.h3 -> false
        h4 != other.h4 -> false
        h5 != other.h5 -> false
        h6 != other.h6 -> false
        subtitle1 != other.subtitle1 -> false
        subtitle2 != other.subtitle2 -> false
        body1 != other.body1 -> false
        body2 != other.body2 -> false
        button != other.button -> false
        caption != other.caption -> false
        overline != other.overline -> false
        else -> true
    }

    /**
     * Folds the thirteen hashes in the same order equals compares them, starting from 0 and
     * multiplying by 31 before each step, so equal typographies produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + h1.hashCode()
        result = 31 * result + h2.hashCode()
        result = 31 * result + h3.hashCode()
        result = 31 * result + h4.hashCode()
        result = 31 * result + h5.hashCode()
        result = 31 * result + h6.hashCode()
        result = 31 * result + subtitle1.hashCode()
        result = 31 * result + subtitle2.hashCode()
        result = 31 * result + body1.hashCode()
        result = 31 * result + body2.hashCode()
        result = 31 * result + button.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + overline.hashCode()
        return result
    }

    /**
     * Prints all thirteen styles, each through its own toString.
     */
    override fun toString(): String {
        return "Typography(h1=$h1, h2=$h2, h3=$h3, h4=$h4, h5=$h5, h6=$h6" +
            ", subtitle1=$subtitle1, subtitle2=$subtitle2, body1=$body1, body2=$body2, button=$button" +
            ", caption=$caption, overline=$overline)"
    }
}
