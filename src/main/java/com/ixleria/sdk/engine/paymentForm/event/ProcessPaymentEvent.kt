/*
 * An event that carries a ProcessPaymentStatus and has no source renderer.
 */
package com.ixleria.sdk.engine.paymentForm.event

import com.ixleria.sdk.engine.paymentForm.event.core.AbstractEvent
import com.ixleria.sdk.model.enums.ProcessPaymentStatus

class ProcessPaymentEvent(val processPaymentStatus: ProcessPaymentStatus) : AbstractEvent()
