/*
 * A field event carrying its source renderer, distinguished from other field events only by its
 * class.
 */
package com.ixleria.sdk.engine.paymentForm.event

import com.ixleria.sdk.engine.paymentForm.event.core.AbstractFieldEvent
import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractRenderer

class BrandSelectionEvent(render: AbstractRenderer) : AbstractFieldEvent(render)
