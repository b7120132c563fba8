/*
 * Payment states carried by PaymentResultData; @Keep stops shrinking from renaming them.
 */
package com.quadero.subedigital.trippayment.domain.model

import androidx.annotation.Keep

@Keep
enum class PaymentStatus {
    PAYMENT_NOT_STARTED,
    PAYMENT_STARTED
}
