/*
 * Exposes DNAUtil.isPanOrExpiryDateField as a Kotlin Function1 over Field. A non-Field argument
 * throws ClassCastException.
 */
package com.ixleria.sdk.util;

import com.ixleria.sdk.model.dna.Field;

import kotlin.jvm.functions.Function1;

public final class PanOrExpiryDateFieldFunction implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        return DNAUtil.isPanOrExpiryDateField((Field) obj);
    }
}
