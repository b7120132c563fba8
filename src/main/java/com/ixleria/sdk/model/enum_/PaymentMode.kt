package com.ixleria.sdk.model.enum_

/**
 * Only these two modes exist.
 */
enum class PaymentMode {
    /**
     * Test mode
     */
    TEST,

    /**
     * Production mode
     */
    PRODUCTION
}
