/*
 * A subtype of field events that marks them as validation results.
 */
package com.ixleria.sdk.engine.paymentForm.event.core

import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractRenderer

abstract class AbstractValidationFieldEvent(private val render: AbstractRenderer) : AbstractFieldEvent(render)
