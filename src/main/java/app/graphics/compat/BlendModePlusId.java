/*
 * Returns the ordinal of BlendMode.PLUS, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModePlusId {
    public static int id() {
        return BlendMode.PLUS.ordinal();
    }
}
