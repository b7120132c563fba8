/*
 * Returns the ordinal of BlendMode.MODULATE, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeModulateId {
    public static int id() {
        return BlendMode.MODULATE.ordinal();
    }
}
