/*
 * Returns the ordinal of BlendMode.SOFT_LIGHT, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeSoftLightId {
    public static int id() {
        return BlendMode.SOFT_LIGHT.ordinal();
    }
}
