/*
 * Returns the ordinal of BlendMode.SRC_OUT, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeSrcOutId {
    public static int id() {
        return BlendMode.SRC_OUT.ordinal();
    }
}
