/*
 * Returns the ordinal of BlendMode.SATURATION, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeSaturationId {
    public static int id() {
        return BlendMode.SATURATION.ordinal();
    }
}
