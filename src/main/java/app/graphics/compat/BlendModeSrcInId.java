/*
 * Returns the ordinal of BlendMode.SRC_IN, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeSrcInId {
    public static int id() {
        return BlendMode.SRC_IN.ordinal();
    }
}
