/*
 * Returns the ordinal of BlendMode.COLOR_DODGE, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeColorDodgeId {
    public static int id() {
        return BlendMode.COLOR_DODGE.ordinal();
    }
}
