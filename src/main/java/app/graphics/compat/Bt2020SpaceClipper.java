/*
 * Returns the ordinal of ColorSpace.Named.BT2020, and separately removes a float rectangle from a
 * canvas's current clip.
 */
package app.graphics.compat;

import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;

public final class Bt2020SpaceClipper {
    public static int id() {
        return ColorSpace.Named.BT2020.ordinal();
    }

    public static void clipOut(Canvas canvas, RectF r) {
        canvas.clipOutRect(r);
    }
}
