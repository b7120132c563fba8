/*
 * Mutable holder for a painter's content, layout, draw scope and frame counters, with one
 * DrawState created per instance.
 */
package app.text.layout

import app.graphics.compat.BitmapPainter
import app.graphics.compat.VectorLayout
import drawing.DrawScope
import drawing.DrawState

class VectorPainterState {
    var content: BitmapPainter? = null
    var layout: VectorLayout? = null
    var drawScope: DrawScope? = null
    var lastFrameTime: Long = 0
    var frameCount: Int = 0
    val drawState = DrawState()
}
