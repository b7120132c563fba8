/*
 * Returns the ordinal of ColorSpace.Named.ADOBE_RGB, its position among the named spaces.
 */
package app.graphics.compat;

import android.graphics.ColorSpace;

public final class ColorSpaceAdobeRgbId {
    public static int id() {
        return ColorSpace.Named.ADOBE_RGB.ordinal();
    }
}
