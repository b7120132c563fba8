/*
 * Returns the smallest value the given colour space allows for component zero only.
 */
package app.graphics.compat;

import android.graphics.ColorSpace;

public final class ColorSpaceMinValue {
    public static float minValue(ColorSpace space) {
        return space.getMinValue(0);
    }
}
