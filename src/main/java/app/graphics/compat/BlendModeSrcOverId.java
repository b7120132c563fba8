/*
 * Returns the ordinal of BlendMode.SRC_OVER, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeSrcOverId {
    public static int id() {
        return BlendMode.SRC_OVER.ordinal();
    }
}
