/*
 * Returns the ordinal of BlendMode.DST, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeDstId {
    public static int id() {
        return BlendMode.DST.ordinal();
    }
}
