/*
 * Returns the ordinal of BlendMode.DIFFERENCE, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeDifferenceId {
    public static int id() {
        return BlendMode.DIFFERENCE.ordinal();
    }
}
