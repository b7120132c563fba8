/*
 * Returns the ordinal of BlendMode.HUE, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeHueId {
    public static int id() {
        return BlendMode.HUE.ordinal();
    }
}
