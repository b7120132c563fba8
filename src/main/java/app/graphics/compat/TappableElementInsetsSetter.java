/*
 * Stores the given insets as the tappable element insets on a WindowInsets builder.
 */
package app.graphics.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class TappableElementInsetsSetter {
    public static void apply(WindowInsets.Builder builder, Insets value) {
        builder.setTappableElementInsets(value);
    }
}
