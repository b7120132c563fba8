/*
 * Returns the ordinal of BlendMode.CLEAR, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeClearId {
    public static int id() {
        return BlendMode.CLEAR.ordinal();
    }
}
