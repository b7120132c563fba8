/*
 * String identifiers for selectable payment methods, plus an all option.
 */
package com.ixleria.sdk.model.enums

class LyraPaymentMethods {
    companion object {
        const val ALL = "all"
        const val CARD = "cardPayment"
        const val GOOGLE_PAY = "googlePay"
    }
}
