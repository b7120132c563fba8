/*
 * Holds a vector group's transform, clip path and children, draws them, and tracks whether they
 * all share one tint. Transform and clip setters only set a flag and call invalidate. draw
 * rebuilds the matrix and clip path when flagged, then saves the canvas, applies both, draws every
 * child in list order and restores. insertChild stores or appends a child, folds it into the tint
 * tracking and installs updateCallback as its listener. A child's later invalidation therefore
 * repeats that tracking and is passed on to this group's own invalidateListener.
 */
package app.text.layout

import app.graphics.compat.Color
import app.graphics.compat.FloatMatrix
import app.graphics.compat.Path
import app.graphics.compat.PathFactory
import app.graphics.compat.SolidColor
import drawing.DrawScope

/**
 * A group node of a vector image.
 *
 * A VGroup can have any [VNode] as a child, including other [VGroup]s and [TrimPath]
 * elements, and draws its children with its translation, rotation, scale and clip path applied.
 */
internal class VGroup : VNode() {

    override var invalidateListener: ((VNode) -> Unit)? = null

    /**
     * Listener given to children: re-runs tint tracking for the node, then passes it to whatever
     * listens to this group, which is null until a parent or caller sets it.
     */
    private val updateCallback: (VNode) -> Unit = { node ->
        trackChild(node)
        invalidateListener?.invoke(node)
    }

    var name: String = ""
    /**
     * Each transform setter marks the matrix stale, and the matrix is rebuilt only at the next
     * draw, so several changes cost one rebuild.
     */
    var rotation: Float = 0.0f
        set(value) { field = value; needsMatrixUpdate = true; invalidate() }
    var pivotX: Float = 0.0f
        set(value) { field = value; needsMatrixUpdate = true; invalidate() }
    var pivotY: Float = 0.0f
        set(value) { field = value; needsMatrixUpdate = true; invalidate() }
    var scaleX: Float = 1.0f
        set(value) { field = value; needsMatrixUpdate = true; invalidate() }
    var scaleY: Float = 1.0f
        set(value) { field = value; needsMatrixUpdate = true; invalidate() }
    var translationX: Float = 0.0f
        set(value) { field = value; needsMatrixUpdate = true; invalidate() }
    var translationY: Float = 0.0f
        set(value) { field = value; needsMatrixUpdate = true; invalidate() }
    /**
     * Null until the first draw; afterwards the same array is reset and refilled on each rebuild.
     */
    var matrix: FloatArray? = null
        private set

    var clipPath: Path? = null
        private set

    private var needsMatrixUpdate = true

    val children = ArrayList<VNode>()

    /**
     * Whether all solid colors used by this group and its child groups share a single
     * tint color, kept in [tint].
     */
    var boundsCompatible = true
        /**
         * Only ever changes from true to false; once the group is incompatible, replacing children
         * does not restore it.
         */
        private set

    private var tint: Color = Color.Unspecified

    /**
     * Path data representing the pixel coordinates to be used to clip this group
     */
    var clipPathData: List<CanvasRenderer> = EmptyPathNodes
        set(value) { field = value; needsClipUpdate = true; invalidate() }

    private var needsClipUpdate = true

    /**
     * An index below the size replaces that child, and any larger index appends, so with two
     * children index 5 lands at index 2.
     */
    fun insertChild(index: Int, node: VNode) {
        if (index < children.size) {
            children[index] = node
        } else {
            children.add(node)
        }
        trackChild(node)
        node.invalidateListener = updateCallback
        invalidate()
    }

    override fun DrawScope.draw() {
        if (needsMatrixUpdate) {
            matrix = (matrix?.also { FloatMatrix.reset(it) } ?: FloatMatrix.identity()).also { matrix ->
                FloatMatrix.translate(matrix, translationX + pivotX, translationY + pivotY)
                FloatMatrix.rotate(matrix, rotation)
                FloatMatrix.scale(matrix, scaleX, scaleY)
                FloatMatrix.translate(matrix, -pivotX, -pivotY)
            }
            needsMatrixUpdate = false
        }

        if (needsClipUpdate) {
            if (clipPathData.isNotEmpty()) {
                // The clip path object is created once and rebuilt in place. Emptying clipPathData
                // leaves the old path, but the check below then skips clipping.
                clipPath = (clipPath ?: PathFactory.create()).also { PathNodes.build(clipPathData, it) }
            }
            needsClipUpdate = false
        }

        val context = drawContext
        // Size is saved because children may change it; the finally restores both size and canvas
        // even if a child throws.
        val previousSize = context.size
        context.canvas.save()
        try {
            val transform = context.transform
            matrix?.let { transform.transform(it) }
            val targetClip = clipPath
            if (clipPathData.isNotEmpty() && targetClip != null) {
                transform.clipPath(targetClip)
            }
            for (index in 0 until children.size) {
                with (children[index]) { draw() }
            }
        } finally {
            context.canvas.restore()
            context.size = previousSize
        }
    }

    /*
     * Reduces the solid colors of a child to a single tint. Any other brush, or a
     * second color that differs from the tint, marks this group as not bounds
     * compatible and resets the tint to Unspecified.
     */
    private fun trackChild(node: VNode) {
        if (node is TrimPath) {
            node.fillBrush?.let { brush ->
                if (boundsCompatible) {
                    when (brush) {
                        is SolidColor -> {
                            val color = brush.value
                            checkTintCompatible(color)
                        }
                        else -> {
                            boundsCompatible = false
                            tint = Color.Unspecified
                        }
                    }
                }
            }
            node.strokeBrush?.let { brush ->
                if (boundsCompatible) {
                    when (brush) {
                        is SolidColor -> {
                            val color = brush.value
                            checkTintCompatible(color)
                        }
                        else -> {
                            boundsCompatible = false
                            tint = Color.Unspecified
                        }
                    }
                }
            }
        } else if (node is VGroup) {
            // A child group counts as one color, its tint; if either group is already
            // incompatible, this one becomes incompatible.
            if (node.boundsCompatible && boundsCompatible) {
                checkTintCompatible(node.tint)
            } else {
                boundsCompatible = false
                tint = Color.Unspecified
            }
        }
    }

    /**
     * Unspecified colors are ignored, and the first other color becomes the tint. Later colors
     * must match its red, green and blue while alpha is not compared, so red at full and at half
     * alpha still agree.
     */
    fun checkTintCompatible(color: Color) {
        if (boundsCompatible && color != Color.Unspecified) {
            if (tint == Color.Unspecified) {
                tint = color
            } else if (tint.red != color.red || tint.green != color.green || tint.blue != color.blue) {
                boundsCompatible = false
                tint = Color.Unspecified
            }
        }
    }

    /**
     * Lists the name, then each child as a tab, its own toString and a newline.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("VGroup: ")
        builder.append(name)
        for (index in 0 until children.size) {
            val child = children[index]
            builder.append("\t").append(child.toString()).append("\n")
        }
        return builder.toString()
    }
}
