/*
 * Returns the ordinal of ColorSpace.Named.DISPLAY_P3, its position among the named spaces.
 */
package app.graphics.compat;

import android.graphics.ColorSpace;

public final class ColorSpaceDisplayP3Id {
    public static int id() {
        return ColorSpace.Named.DISPLAY_P3.ordinal();
    }
}
