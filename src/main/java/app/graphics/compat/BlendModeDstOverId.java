/*
 * Returns the ordinal of BlendMode.DST_OVER, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeDstOverId {
    public static int id() {
        return BlendMode.DST_OVER.ordinal();
    }
}
