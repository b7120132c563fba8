/*
 * Returns the ordinal of ColorSpace.Named.SRGB, its position among the named spaces.
 */
package app.graphics.compat;

import android.graphics.ColorSpace;

public final class ColorSpaceSrgbId {
    public static int id() {
        return ColorSpace.Named.SRGB.ordinal();
    }
}
