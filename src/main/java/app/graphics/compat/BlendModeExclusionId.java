/*
 * Returns the ordinal of BlendMode.EXCLUSION, its position in BlendMode's declaration order.
 */
package app.graphics.compat;

import android.graphics.BlendMode;

public final class BlendModeExclusionId {
    public static int id() {
        return BlendMode.EXCLUSION.ordinal();
    }
}
