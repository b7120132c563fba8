/*
 * Sends each draw call to one CanvasRenderer, which the delegate creates with itself and keeps for
 * its lifetime.
 */
package rendering

import core.BaseDelegate
import log.format.DrawCanvas
import log.format.DrawPaint
import log.format.DrawStyle

class CanvasDelegate : BaseDelegate(0) {
    val renderer = CanvasRenderer()

    fun draw(canvas: DrawCanvas, paint: DrawPaint, options: DrawStyle.Options) {
        renderer.render(canvas, paint, options)
    }
}
