/*
 * Returns the ordinal of BlendMode.DST_IN, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeDstInId {
    public static int id() {
        return BlendMode.DST_IN.ordinal();
    }
}
