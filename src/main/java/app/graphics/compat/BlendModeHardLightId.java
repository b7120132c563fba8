/*
 * Returns the ordinal of BlendMode.HARD_LIGHT, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeHardLightId {
    public static int id() {
        return BlendMode.HARD_LIGHT.ordinal();
    }
}
