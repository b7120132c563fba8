/*
 * Returns the ordinal of ColorSpace.Named.NTSC_1953, its position among the named spaces.
 */
package app.graphics.compat;

import android.graphics.ColorSpace;

public final class ColorSpaceNtsc1953Id {
    public static int id() {
        return ColorSpace.Named.NTSC_1953.ordinal();
    }
}
