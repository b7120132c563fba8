/*
 * Returns the ordinal of BlendMode.DST_OUT, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeDstOutId {
    public static int id() {
        return BlendMode.DST_OUT.ordinal();
    }
}
