/*
 * Returns the ordinal of BlendMode.COLOR, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeColorId {
    public static int id() {
        return BlendMode.COLOR.ordinal();
    }
}
