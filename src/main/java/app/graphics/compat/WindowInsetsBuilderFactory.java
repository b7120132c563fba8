/*
 * Starts a WindowInsets builder initialised from the values of the given insets.
 */
package app.graphics.compat;

import android.view.WindowInsets;

public final class WindowInsetsBuilderFactory {
    public static WindowInsets.Builder newBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
}
