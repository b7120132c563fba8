/*
 * Returns the ordinal of ColorSpace.Named.SMPTE_C, and separately removes an integer rectangle
 * from a canvas's current clip.
 */
package app.graphics.compat;

import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Rect;

public final class SmpteCSpaceClipper {
    public static int id() {
        return ColorSpace.Named.SMPTE_C.ordinal();
    }

    public static void clipOut(Canvas canvas, Rect rect) {
        canvas.clipOutRect(rect);
    }
}
