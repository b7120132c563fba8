/*
 * Turns off Android autofill for a single text input, so the framework neither suggests values for
 * it nor saves them.
 */
package com.ixleria.sdk.engine.paymentForm.renderer.core;

import com.google.android.material.textfield.TextInputEditText;

public final class AutofillUtils {
    // 2 = View.IMPORTANT_FOR_AUTOFILL_NO
    public static void disableAutofill(TextInputEditText textInputEditText) {
        textInputEditText.setImportantForAutofill(2);
    }
}
