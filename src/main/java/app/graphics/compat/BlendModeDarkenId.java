/*
 * Returns the ordinal of BlendMode.DARKEN, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeDarkenId {
    public static int id() {
        return BlendMode.DARKEN.ordinal();
    }
}
