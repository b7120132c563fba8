package com.ixleria.sdk.engine.paymentForm.event

import com.ixleria.sdk.engine.paymentForm.event.core.AbstractEvent

/**
 * The NFC choice was tapped in the PAN field's scan/NFC choices: the form starts reading the card by NFC.
 */
class NfcLayoutClicked : AbstractEvent()
