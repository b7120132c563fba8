/*
 * A validation field event with its source renderer; it adds no data beyond the base class.
 */
package com.ixleria.sdk.engine.paymentForm.event

import com.ixleria.sdk.engine.paymentForm.event.core.AbstractValidationFieldEvent
import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractRenderer

class InvalidFieldEvent(render: AbstractRenderer) : AbstractValidationFieldEvent(render)
