/*
 * Stores the given insets as the stable insets on a WindowInsets builder.
 */
package app.graphics.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class StableInsetsSetter {
    public static void apply(WindowInsets.Builder builder, Insets value) {
        builder.setStableInsets(value);
    }
}
