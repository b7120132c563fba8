/*
 * Returns the ordinal of BlendMode.LUMINOSITY, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeLuminosityId {
    public static int id() {
        return BlendMode.LUMINOSITY.ordinal();
    }
}
