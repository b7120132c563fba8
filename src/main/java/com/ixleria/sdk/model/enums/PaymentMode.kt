/*
 * Selects test or production payment mode, with exactly two values.
 */
package com.ixleria.sdk.model.enums

enum class PaymentMode {
    TEST,
    PRODUCTION
}
