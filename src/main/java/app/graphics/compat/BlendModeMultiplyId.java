/*
 * Returns the ordinal of BlendMode.MULTIPLY, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeMultiplyId {
    public static int id() {
        return BlendMode.MULTIPLY.ordinal();
    }
}
