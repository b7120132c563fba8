/*
 * Stores the given insets as the system window insets on a WindowInsets builder.
 */
package app.graphics.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class SystemWindowInsetsSetter {
    public static void apply(WindowInsets.Builder builder, Insets value) {
        builder.setSystemWindowInsets(value);
    }
}
