/*
 * Start or stop signal for payment processing, with two values.
 */
package com.ixleria.sdk.model.enums

enum class ProcessPaymentStatus{
    START,
    STOP
}
