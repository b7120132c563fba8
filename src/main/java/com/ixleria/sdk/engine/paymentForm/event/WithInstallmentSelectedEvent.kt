package com.ixleria.sdk.engine.paymentForm.event

import com.ixleria.sdk.engine.paymentForm.event.core.AbstractEvent

/**
 * An installment plan (more than one payment) was picked in the installments list.
 */
class WithInstallmentSelectedEvent : AbstractEvent()
