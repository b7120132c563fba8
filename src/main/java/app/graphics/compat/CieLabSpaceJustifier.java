/*
 * Returns the ordinal of ColorSpace.Named.CIE_LAB, and separately passes a justification mode
 * value unchanged to a StaticLayout builder.
 */
package app.graphics.compat;

import android.graphics.ColorSpace;
import android.text.StaticLayout;

public final class CieLabSpaceJustifier {
    public static int id() {
        return ColorSpace.Named.CIE_LAB.ordinal();
    }

    public static void applyJustification(StaticLayout.Builder builder, int value) {
        builder.setJustificationMode(value);
    }
}
