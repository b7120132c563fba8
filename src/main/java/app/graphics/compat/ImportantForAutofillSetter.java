/*
 * Marks a TextInputLayout as important for autofill by setting its flag to
 * IMPORTANT_FOR_AUTOFILL_YES.
 */
package app.graphics.compat;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public final class ImportantForAutofillSetter {
    public static void apply(TextInputLayout til) {
        til.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
