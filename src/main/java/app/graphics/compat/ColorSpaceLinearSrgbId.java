/*
 * Returns the ordinal of ColorSpace.Named.LINEAR_SRGB, its position among the named spaces.
 */
package app.graphics.compat;

import android.graphics.ColorSpace;

public final class ColorSpaceLinearSrgbId {
    public static int id() {
        return ColorSpace.Named.LINEAR_SRGB.ordinal();
    }
}
