/*
 * Creates a bitmap from the given size, config, alpha flag and colour space, passing null display
 * metrics.
 */
package app.graphics.compat;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public final class BitmapCreator {
    public static Bitmap create(
            int width, int height, Bitmap.Config config,
            boolean hasAlpha, ColorSpace cs) {
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, cs);
    }
}
