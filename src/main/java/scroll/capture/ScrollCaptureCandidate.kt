/*
 * Holds what the finder records about one scrollable node: its nesting depth, its rounded viewport
 * in window pixels and its coordinator. toString prints all of these.
 */
package scroll.capture

import layout.Coordinator
import pixels.IntBounds
import semantics.TreeNode

internal class ScrollCaptureCandidate(
  val node: TreeNode,
  val depth: Int,
  val viewportBounds: IntBounds,
  val coordinates: Coordinator
) {

    override fun toString(): String {
        return "ScrollCaptureCandidate(node=$node, depth=$depth, viewportBoundsInWindow=$viewportBounds, coordinates=$coordinates)"
    }
}
