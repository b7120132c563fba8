/*
 * Returns the ordinal of BlendMode.SCREEN, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeScreenId {
    public static int id() {
        return BlendMode.SCREEN.ordinal();
    }
}
