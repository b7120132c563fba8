/*
 * Enum with just two constants, START and STOP, carrying no data.
 */
package com.ixleria.sdk.model.enum_

enum class ProcessPaymentStatus {
    START,
    STOP
}
