/*
 * Contract for card number to brand detectors, plus a shared whitespace-stripping helper.
 */
package com.ixleria.sdk.engine.paymentForm.detector

import com.ixleria.sdk.model.Brand

internal interface BrandDetector {
    fun detect(panNumber: String, forceLocal: Boolean = false): List<Brand>

    fun removeSpaces(value: String): String {
        return value.replace("\\s".toRegex(), "")
    }
}
