/*
 * Returns the ordinal of BlendMode.DST_ATOP, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeDstAtopId {
    public static int id() {
        return BlendMode.DST_ATOP.ordinal();
    }
}
