/*
 * Stores the given insets as the mandatory system gesture insets on a WindowInsets builder.
 */
package app.graphics.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class MandatorySystemGestureInsetsSetter {
    public static void apply(WindowInsets.Builder builder, Insets value) {
        builder.setMandatorySystemGestureInsets(value);
    }
}
