/*
 * A validation field event with its source renderer; its class is its only difference.
 */
package com.ixleria.sdk.engine.paymentForm.event

import com.ixleria.sdk.engine.paymentForm.event.core.AbstractValidationFieldEvent
import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractRenderer

class ValidFieldEvent(render: AbstractRenderer) : AbstractValidationFieldEvent(render)
