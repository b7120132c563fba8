/*
 * Returns the ordinal of BlendMode.COLOR_BURN, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeColorBurnId {
    public static int id() {
        return BlendMode.COLOR_BURN.ordinal();
    }
}
