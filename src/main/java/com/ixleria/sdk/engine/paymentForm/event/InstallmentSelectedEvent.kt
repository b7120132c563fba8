/*
 * An event that carries a brand as a plain String, not a Brand.
 */
package com.ixleria.sdk.engine.paymentForm.event

import com.ixleria.sdk.engine.paymentForm.event.core.AbstractEvent

class InstallmentSelectedEvent(val brand: String) : AbstractEvent() {

}
