/*
 * Returns the ordinal of ColorSpace.Named.BT709, its position among the named spaces.
 */
package app.graphics.compat;

import android.graphics.ColorSpace;

public final class ColorSpaceBt709Id {
    public static int id() {
        return ColorSpace.Named.BT709.ordinal();
    }
}
