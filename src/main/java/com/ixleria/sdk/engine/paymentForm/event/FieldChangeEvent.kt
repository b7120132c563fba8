/*
 * A field event with its source renderer; it adds no data of its own.
 */
package com.ixleria.sdk.engine.paymentForm.event

import com.ixleria.sdk.engine.paymentForm.event.core.AbstractFieldEvent
import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractRenderer

class FieldChangeEvent(render: AbstractRenderer) : AbstractFieldEvent(render)
