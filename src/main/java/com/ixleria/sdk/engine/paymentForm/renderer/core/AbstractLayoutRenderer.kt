/*
 * Declares a LinearLayout-based container whose subclasses must supply the renderer for their
 * field.
 */
package com.ixleria.sdk.engine.paymentForm.renderer.core

import android.content.Context
import android.widget.LinearLayout

abstract class AbstractLayoutRenderer(context: Context) : LinearLayout(context) {
    abstract val fieldRenderer: AbstractRenderer
}
