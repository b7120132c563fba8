package app.text.layout

import android.graphics.PathMeasure
import app.graphics.compat.AndroidPathMeasure
import app.graphics.compat.Path
import app.graphics.compat.PathFactory
import app.graphics.compat.PathMeasureWrapper
import drawing.DrawScope
import drawing.PathDrawer
import drawing.StrokeStyle
import kotlin.LazyThreadSafetyMode
import paint.FontFamily

/**
 * A leaf [VNode] inside a [VGroup] that draws [pathNodes] as a path with an optional fill
 * brush and an optional stroke brush.
 *
 * [trimPathStart], [trimPathEnd] and [trimPathOffset] are normalized to [0,1] along the path
 * length, where 0.0 is the start and 1.0 the end of the full path.
 */
internal class TrimPath() : VNode() {

    var fillAlpha = 1f
    var strokeAlpha = 1f
    var strokeMiterLimit = 4f
        set(value) {
            field = value
            isMeasureDirty = true
        }
    var strokeLineCap: Int = 0
        set(value) {
            field = value
            isMeasureDirty = true
        }
    var strokeLineJoin: Int = 0
        set(value) {
            field = value
            isMeasureDirty = true
        }
    var strokeWidth: Float = 0f
        set(value) {
            field = value
            isMeasureDirty = true
        }
    var trimPathStart: Float = 0f
    var trimPathEnd: Float = 1f
    var trimPathOffset: Float = 0f
    var needsRecompute: Boolean = false

    var pathNodes: List<CanvasRenderer> = EmptyPathNodes
        set(value) {
            field = value
            isPathDirty = true
        }

    /**
     * Brush to style the interior of the vector images
     */
    var fillBrush: FontFamily? = null

    /**
     * Brush to style the border contour of the vector images
     */
    var strokeBrush: FontFamily? = null

    /**
     * Path object used to draw the vector image. This will be updated based on the updated
     * content of pathNodes. Do not set the content of this path directly
     */
    val path: Path = PathFactory.create()

    private var renderPath: Path = path

    private var isMeasureDirty: Boolean = true

    private var isPathDirty: Boolean = true

    /**
     * The measure is created only on the first trim. NONE mode does no locking, so first access
     * must not race across threads.
     */
    private val pathMeasure: Lazy<PathMeasureWrapper> = lazy(LazyThreadSafetyMode.NONE) {
        AndroidPathMeasure(PathMeasure())
    }

    private var dashEffect: StrokeStyle? = null

    override fun DrawScope.draw() {
        // The path is rebuilt only when it is dirty. The trim is recomputed after a rebuild or
        // when needsRecompute is set, and both flags are cleared afterwards.
        if (isPathDirty) {
            PathNodes.build(pathNodes, path)
            updateTrimPath()
        } else if (needsRecompute) {
            updateTrimPath()
        }

        isPathDirty = false
        needsRecompute = false

        fillBrush?.let { brush ->
            PathDrawer.draw(this, renderPath, brush, fillAlpha)
        }

        strokeBrush?.let { brush ->
            val currentDash = dashEffect
            // The stroke style is built on first use or when isMeasureDirty is set, then cached in
            // dashEffect and reused.
            val renderDash = if (isMeasureDirty || currentDash == null) {
                StrokeStyle(
                    strokeWidth,
                    strokeMiterLimit,
                    strokeLineCap,
                    strokeLineJoin
                ).also {
                    dashEffect = it
                    isMeasureDirty = false
                }
            } else {
                currentDash
            }
            PathDrawer.draw(
                this,
                renderPath,
                brush,
                strokeAlpha,
                dash = renderDash
            )
        }
    }

    /**
     * Trims [path] into the path that is drawn, based on trimPathStart, trimPathEnd and
     * trimPathOffset. The combination of start and offset represents where in the full path
     * drawing begins, and the end value represents how far along the path it stops. Drawing
     * advances forward from the start point, wrapping back around to 0.0 when it goes beyond
     * 1.0, until it reaches the end position.
     */
    internal fun updateTrimPath() {
        val inPath = path
        // The full range draws the original path without measuring; the offset is ignored here
        // because the whole path is covered.
        if (trimPathStart == 0.0f && trimPathEnd == 1.0f) {
            renderPath = inPath
            return
        }

        // The first trim allocates a separate render path so that path is never overwritten. Later
        // trims reuse it, saving and restoring the fill type around reset.
        if (renderPath == inPath) {
            renderPath = PathFactory.create()
        } else {
            val isEmpty = renderPath.fillType
            renderPath.reset()
            renderPath.fillType = isEmpty
        }

        val pathMeasure = pathMeasure.value
        pathMeasure.setPath(inPath)
        val len = pathMeasure.length()
        // Offsets are normalized along the path length and wrap around using modulo 1
        val start = (trimPathStart + trimPathOffset) % 1
        val end = (trimPathEnd + trimPathOffset) % 1
        val startD = start * len
        val endD = end * len
        if (startD > endD) {
            // Draw from the start position to the full path length, then from the
            // beginning of the path to the end point
            pathMeasure.getSegment(
                startD,
                len,
                renderPath
            )
            // The second segment is appended to the same renderPath after the first.
            pathMeasure.getSegment(
                0.0f,
                endD,
                renderPath
            )
        } else {
            // Simply draw the portion of the path from the start to the end point
            pathMeasure.getSegment(
                startD,
                endD,
                renderPath
            )
        }
    }

    /**
     * This describes the untrimmed path, not the one that is drawn.
     */
    override fun toString(): String {
        return path.toString()
    }
}
