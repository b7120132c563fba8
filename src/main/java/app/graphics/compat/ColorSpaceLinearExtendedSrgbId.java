/*
 * Returns the ordinal of ColorSpace.Named.LINEAR_EXTENDED_SRGB, its position among the named
 * spaces.
 */
package app.graphics.compat;

import android.graphics.ColorSpace;

public final class ColorSpaceLinearExtendedSrgbId {
    public static int id() {
        return ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal();
    }
}
