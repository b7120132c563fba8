package com.ixleria.sdk.engine.paymentForm

/**
 * Turns a field's text into the value that a [Binder] stores, e.g. the PAN without its spaces.
 */
interface BinderMethod {
    fun transform(value: String): String
}
