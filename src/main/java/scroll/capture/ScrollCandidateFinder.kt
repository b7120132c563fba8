/*
 * Walks the semantics tree depth-first with an explicit stack and reports each visible, non-empty
 * node that has a scroll-by action and a positive scroll range. Hidden, invisible and excluded
 * nodes are skipped along with their subtrees. A non-scrollable node is replaced by its children.
 * An emitted node is searched again by a recursive call, so nested scrollers get a greater depth.
 */
package scroll.capture

import checks.throwIllegalState
import collection.GrowableArray
import layoututil.windowBoundsOf
import pixels.IntBounds
import semantics.Actions
import semantics.Properties
import semantics.TreeNode
import semantics.configValue

internal object ScrollCandidateFinder {
  fun collectCandidates(
    rootNode: TreeNode,
    initialDepth: Int,
    emit: (ScrollCaptureCandidate) -> Unit,
  ) {
    val pending = GrowableArray(arrayOfNulls<TreeNode>(16))
    pending.addAll(pending.size, rootNode.children(false, false))
    while (pending.isNotEmpty()) {
      val parent = pending.removeAt(pending.size - 1)
      // Every node in one call gets the same depth, so children pushed from non-scrollable nodes
      // keep their parent's depth; only recursion raises it.
      val depth = initialDepth + 1
      if (parent.findCoordinator()?.isHidden() == true ||
        parent.config.props.containsKey(Properties.INVISIBLE) ||
        parent.config.props.containsKey(Properties.EXCLUDED)
      ) {
        // Skipped nodes are not searched further
        continue
      }
      // A node with no coordinator passes the hidden check above and fails here.
      val coordinates = parent.findCoordinator() ?: throwIllegalState("Expected semantics node to have a coordinator.")
      val boundsInWindow = windowBoundsOf(coordinates)
      val viewportBoundsInWindow =
        boundsInWindow.let {
          IntBounds(
            left = Math.round(it.left),
            top = Math.round(it.top),
            right = Math.round(it.right),
            bottom = Math.round(it.bottom)
          )
        }
      // Bounds are rounded first; for example, left 10.4 and right 10.6 become 10 and 11, so the
      // bounds are not empty.
      if (
        viewportBoundsInWindow.let { it.left >= it.right } ||
        viewportBoundsInWindow.let { it.top >= it.bottom }
      ) {
        // Empty bounds
        continue
      }
      val scrollAction = configValue(parent.config, Actions.SCROLL_BY)
      val scrollByOffsetAction = configValue(parent.config, Properties.SCROLL_RANGE)
      // A max of 0 or less, or NaN, counts as not scrollable.
      if (
        scrollAction == null ||
        scrollByOffsetAction == null ||
        !(scrollByOffsetAction.maxValue.invoke().toFloat() > .0f)
      ) {
        // Not scrollable: search its children instead
        pending.addAll(pending.size, parent.children(false, false))
        continue
      }
      emit(
        ScrollCaptureCandidate(
          parent, depth, viewportBoundsInWindow, coordinates
        )
      )
      collectCandidates(parent, depth, emit)
    }
  }
}
