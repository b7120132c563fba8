/*
 * Builds one ScrollCaptureTarget for the view from the semantics tree. It collects candidates,
 * orders them by depth with viewport height breaking ties, and hands the consumer a target for the
 * candidate that sorts last. That target holds a callback over the chosen node and viewport, a
 * coroutine scope made from the given context, and this controller.
 */
package scroll.capture

import android.graphics.Point
import android.graphics.Rect
import android.view.ScrollCaptureTarget
import android.view.View
import app.graphics.compat.toAndroidRect
import collection.GrowableArray
import compare.SelectorComparator
import java.util.function.Consumer
import kotlin.coroutines.CoroutineContext
import layoututil.findRootCoordinator
import log.format.StateHolderPolicy
import pixels.packOffset
import scopes.DataSourceFactory
import semantics.AmountFragmentComponent
import state.stateHolderOf

internal class ScrollCaptureController {
    val isCapturing = stateHolderOf(false, StateHolderPolicy)

    fun requestScrollCapture(
        view: View, owner: AmountFragmentComponent,
        context: CoroutineContext,
        consumer: Consumer<ScrollCaptureTarget>
    ) {
        val candidates = GrowableArray(arrayOfNulls<ScrollCaptureCandidate>(16))
        ScrollCandidateFinder.collectCandidates(owner.rootNode(), 0) { candidate ->
            candidates.add(candidate)
        }
        candidates.sortWith(SelectorComparator(DepthSelector, ViewportHeightSelector))
        // With no candidates, the method returns without calling the consumer.
        val candidate = if (candidates.isEmpty()) null else candidates.content[candidates.size - 1]
        if (candidate == null) return
        val viewport = candidate.viewportBounds
        val scope = DataSourceFactory.create(context)
        val response = ScrollCaptureCallback(candidate.node, viewport, scope, this)
        // The target's rect comes from localBounds on the root coordinator for the candidate's
        // coordinates, rounded to whole pixels.
        val boundsInWindow = findRootCoordinator(candidate.coordinates)
            .localBounds(candidate.coordinates, true)
        // Offset packed into a Long: x in the high 32 bits, y in the low 32 bits
        val localVisibleRect =
            packOffset(viewport.left, viewport.top)
        // The point unpacks the packed offset; for example, a viewport left of 5 and top of 7
        // gives Point(5, 7).
        val target = ScrollCaptureTargetFactory.create(
            view,
            Rect(
                Math.round(boundsInWindow.left),
                Math.round(boundsInWindow.top),
                Math.round(boundsInWindow.right),
                Math.round(boundsInWindow.bottom)
            ),
            Point((localVisibleRect shr 32).toInt(), (localVisibleRect and 0xffffffffL).toInt()),
            response
        )
        // The scroll bounds are the candidate's viewport in window pixels, as rounded by the
        // finder.
        target.scrollBounds = toAndroidRect(viewport)
        consumer.accept(target)
    }

    object DepthSelector : (ScrollCaptureCandidate) -> Any? {
        override fun invoke(candidate: ScrollCaptureCandidate) = candidate.depth
    }

    /**
     * For example, a viewport from 100 to 400 has a height of 300.
     */
    object ViewportHeightSelector : (ScrollCaptureCandidate) -> Any? {
        override fun invoke(candidate: ScrollCaptureCandidate): Any? =
            candidate.viewportBounds.let { it.bottom - it.top }
    }
}
