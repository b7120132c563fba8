/*
 * Ties one key of a Payment object to a form value. bind writes the value through a BinderMethod
 * transform, which is the identity unless one is supplied, and value reads the stored entry back
 * as text.
 */
package com.ixleria.sdk.engine.paymentForm

import com.ixleria.sdk.model.Payment

class Binder {

    private val data: Payment
    private val key: String
    private val binderMethod: BinderMethod

    constructor(data: Payment, key: String, binderMethod: BinderMethod) {
        this.data = data
        this.key = key
        this.binderMethod = binderMethod
    }

    constructor(data: Payment, key: String) {
        this.data = data
        this.key = key
        this.binderMethod = object: BinderMethod {
            override fun transform(value: String): String {
                return value
            }
        }
    }

    fun bind(value: String) {
        data.put(key, binderMethod.transform(value))
    }

    internal fun bindMethod(): BinderMethod {
        return binderMethod
    }

    /**
     * Falls back to an empty string when the key was never bound, so callers can read it before
     * any input.
     */
    val value: String
        get() = if (data.has(key)) data.get(key).toString() else ""
}
