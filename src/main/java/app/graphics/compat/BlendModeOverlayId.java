/*
 * Returns the ordinal of BlendMode.OVERLAY, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeOverlayId {
    public static int id() {
        return BlendMode.OVERLAY.ordinal();
    }
}
