/*
 * Builds a colour filter that combines the given colour with drawn content using the given blend
 * mode.
 */
package app.graphics.compat;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class BlendModeFilterFactory {
    public static BlendModeColorFilter create(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}
