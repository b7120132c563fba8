/*
 * Returns the ordinal of BlendMode.SRC, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeSrcId {
    public static int id() {
        return BlendMode.SRC.ordinal();
    }
}
