/*
 * Picks a content color in priority order: the owner's fallback source, then an override read from
 * the owner, then the button color, which is swapped for ButtonShapes.DEFAULT on a card whose
 * colors are not dark.
 */
package app.compose

import app.graphics.compat.ButtonShapes
import app.graphics.compat.ColorSource
import app.graphics.compat.ColorUtils
import app.node.read

internal class ContentColorProvider(
    private val owner: ContentHost
) : ColorSource {

    // 16L stands for a color that was not set
    override fun color(): Long {
        val fallback = owner.fallback.color()
        if (fallback != 16L) return fallback

        val override = read(owner, OverrideKeys.override) as ColorOverride?
        override?.let { if (it.value != 16L) return it.value }

        val btnColor = (read(owner, ButtonColorKeys.buttonColor) as ButtonShapes).value
        val isDark = (read(owner, CardColorKeys.cardColors) as CardColors).isDark()
        val lum = ColorUtils.luminance(btnColor)
        // Luminance 0.3 on a light card returns DEFAULT, while the same color on a dark card, or
        // luminance 0.6 on a light one, returns the button color.
        return if (!isDark && lum < 0.5) {
            ButtonShapes.DEFAULT
        } else {
            btnColor
        }
    }
}
