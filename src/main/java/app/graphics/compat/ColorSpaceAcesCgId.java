/*
 * Returns the ordinal of ColorSpace.Named.ACESCG, its position among the named spaces.
 */
package app.graphics.compat;

import android.graphics.ColorSpace;

public final class ColorSpaceAcesCgId {
    public static int id() {
        return ColorSpace.Named.ACESCG.ordinal();
    }
}
