/*
 * Returns the ordinal of ColorSpace.Named.EXTENDED_SRGB, its position among the named spaces.
 */
package app.graphics.compat;

import android.graphics.ColorSpace;

public final class ColorSpaceExtendedSrgbId {
    public static int id() {
        return ColorSpace.Named.EXTENDED_SRGB.ordinal();
    }
}
