/*
 * Returns the ordinal of ColorSpace.Named.CIE_XYZ, its position among the named spaces.
 */
package app.graphics.compat;

import android.graphics.ColorSpace;

public final class ColorSpaceCieXyzId {
    public static int id() {
        return ColorSpace.Named.CIE_XYZ.ordinal();
    }
}
