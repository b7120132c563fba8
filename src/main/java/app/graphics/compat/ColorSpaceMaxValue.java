/*
 * Returns the largest value the given colour space allows for component zero only.
 */
package app.graphics.compat;

import android.graphics.ColorSpace;

public final class ColorSpaceMaxValue {
    public static float maxValue(ColorSpace colorSpace) {
        return colorSpace.getMaxValue(0);
    }
}
