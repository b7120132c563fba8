/*
 * Returns the ordinal of BlendMode.XOR, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeXorId {
    public static int id() {
        return BlendMode.XOR.ordinal();
    }
}
