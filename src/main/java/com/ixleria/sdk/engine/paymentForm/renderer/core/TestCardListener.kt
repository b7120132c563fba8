package com.ixleria.sdk.engine.paymentForm.renderer.core

import com.ixleria.sdk.model.testCard.TestCard

/**
 * Told which card was tapped in the [TestCardPopup].
 */
interface TestCardListener {
    fun testCardSelected(testCard: TestCard)
}
