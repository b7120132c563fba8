/*
 * Returns the ordinal of BlendMode.LIGHTEN, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeLightenId {
    public static int id() {
        return BlendMode.LIGHTEN.ordinal();
    }
}
