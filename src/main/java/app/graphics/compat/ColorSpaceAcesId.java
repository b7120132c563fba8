/*
 * Returns the ordinal of ColorSpace.Named.ACES, its position among the named spaces.
 */
package app.graphics.compat;

import android.graphics.ColorSpace;

public final class ColorSpaceAcesId {
    public static int id() {
        return ColorSpace.Named.ACES.ordinal();
    }
}
