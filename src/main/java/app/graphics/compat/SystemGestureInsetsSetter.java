/*
 * Stores the given insets as the system gesture insets on a WindowInsets builder.
 */
package app.graphics.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class SystemGestureInsetsSetter {
    public static void apply(WindowInsets.Builder builder, Insets value) {
        builder.setSystemGestureInsets(value);
    }
}
