/*
 * A field event with its source renderer; it has no extra fields.
 */
package com.ixleria.sdk.engine.paymentForm.event

import com.ixleria.sdk.engine.paymentForm.event.core.AbstractFieldEvent
import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractRenderer

class NextFocusEvent(render: AbstractRenderer) : AbstractFieldEvent(render)
