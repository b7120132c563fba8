/*
 * Reads four theme attributes and the display density once, when the object is built, and keeps
 * them in final fields.
 */
package view.styles;

import android.content.Context;

import theme.BooleanAttributes;
import attrs.IntAttributes;

public final class StyleAttributes {
    public final boolean enabled;
    public final int minSize;
    public final int maxSize;
    public final int margin;
    public final float density;

    /**
     * Math.round of 5.1000000000000005 gives the long 5, which the cast narrows to the int 5.
     */
    public static final int ROUNDED_VALUE = (int) Math.round(5.1000000000000005);

    public StyleAttributes(Context context) {
        boolean enabled = BooleanAttributes.read(context, 2130969075, false);
        int minSize = IntAttributes.read(context, 2130969074, 0);
        int maxSize = IntAttributes.read(context, 2130969073, 0);
        int margin = IntAttributes.read(context, 2130968909, 0);
        // Scale factor from density-independent pixels to pixels, read from the current display
        // metrics.
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = enabled;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.margin = margin;
        this.density = density;
    }
}
