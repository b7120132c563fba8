/*
 * A base for events tied to a renderer, exposing it as a read-only source.
 */
package com.ixleria.sdk.engine.paymentForm.event.core

import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractRenderer

abstract class AbstractFieldEvent(private val render: AbstractRenderer) : AbstractEvent() {

    val source: AbstractRenderer
        get() = render
}
