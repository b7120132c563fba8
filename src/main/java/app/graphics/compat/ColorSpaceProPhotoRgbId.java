/*
 * Returns the ordinal of ColorSpace.Named.PRO_PHOTO_RGB, its position among the named spaces.
 */
package app.graphics.compat;

import android.graphics.ColorSpace;

public final class ColorSpaceProPhotoRgbId {
    public static int id() {
        return ColorSpace.Named.PRO_PHOTO_RGB.ordinal();
    }
}
