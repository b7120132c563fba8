package com.ixleria.sdk.engine.paymentForm.generator

import com.ixleria.sdk.model.testCard.TestCard
import java.util.Date

/** The card form's generator fills the form from a card read by NFC or scan, or from a test card. */
internal interface PaymentFormCardGeneratorListener {
    fun autoFillBasicCardData(panNumber: String, expirationDate: Date?, cardHolderName: String?)

    fun autoFillPaymentForm(testCard: TestCard)
}
