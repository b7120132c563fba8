package com.ixleria.sdk.engine.paymentForm.mask

/**
 * Selects how the card number field groups its digits while typing.
 */
enum class MaskMode {
    /**
     * Default masking when it needs to separate card number in blocks of four digits, i.e. 1111 2222 3333 4444
     */
    DEFAULT,
    /**
     * Masking for cards that needs to separate numbers in blocks of four, six and five digits, i.e. 1111 222222 33333
     */
    AMEX
}
