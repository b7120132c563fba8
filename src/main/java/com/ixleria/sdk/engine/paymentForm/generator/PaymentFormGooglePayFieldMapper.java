/*
 * Wraps PaymentFormGooglePayGenerator.isDoRegisterField as a Kotlin Function1 over Field. A
 * non-Field argument throws ClassCastException, and the check's result is returned unchanged.
 */
package com.ixleria.sdk.engine.paymentForm.generator;

import com.ixleria.sdk.model.dna.Field;

import kotlin.jvm.functions.Function1;

public final class PaymentFormGooglePayFieldMapper implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        return PaymentFormGooglePayGenerator.isDoRegisterField((Field) obj);
    }
}
