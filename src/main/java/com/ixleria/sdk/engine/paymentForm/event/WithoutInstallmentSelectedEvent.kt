package com.ixleria.sdk.engine.paymentForm.event

import com.ixleria.sdk.engine.paymentForm.event.core.AbstractEvent

/**
 * The single payment, or no installment plan, was picked in the installments list.
 */
class WithoutInstallmentSelectedEvent : AbstractEvent()
