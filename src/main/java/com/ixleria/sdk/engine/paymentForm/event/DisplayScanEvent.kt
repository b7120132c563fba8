package com.ixleria.sdk.engine.paymentForm.event

import com.ixleria.sdk.engine.paymentForm.event.core.AbstractEvent

/**
 * The card scan was chosen from the PAN field's scan/NFC choices: the form opens the scanner.
 */
class DisplayScanEvent : AbstractEvent()
