package app.aldador

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cards.swipe.SwipeState

/**
 * Touch listener that detects the release of a swipe on a RecyclerView item
 */
class SwipeUpTouchListener(
    val dX: Float,
    val dY: Float,
    val actionState: Int,
    val canvas: Canvas,
    val viewHolder: RecyclerView.ViewHolder,
    val recyclerView: RecyclerView,
    val callback: SwipeControllerCallback,
    val isCurrentlyActive: Boolean
) : View.OnTouchListener {

    /**
     * Returns false, so RecyclerView and ItemTouchHelper still get every event.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        //Block swiping once the touch is released or cancelled
        callback.swipeBlocked = event.action == MotionEvent.ACTION_CANCEL ||
                event.action == MotionEvent.ACTION_UP

        // On release, a dX beyond swipeThreshold opens the row. With 300, dX -350 gives
        // RIGHT_VISIBLE; -250 leaves GONE and installs nothing.
        if (callback.swipeBlocked) {

            if (dX < -callback.swipeThreshold)
                callback.swipeState = SwipeState.RIGHT_VISIBLE // The view will be swiped to left
            else if (dX > callback.swipeThreshold)
                callback.swipeState = SwipeState.LEFT_VISIBLE // The view will be swiped to right

            // Once open, clicks on all visible children stay off until onSwipeReleased turns them
            // on again.
            if (callback.swipeState != SwipeState.GONE) {
                recyclerView.setOnTouchListener(
                    SwipeDownTouchListener(
                        dX,
                        dY,
                        actionState,
                        canvas,
                        viewHolder,
                        recyclerView,
                        callback,
                        isCurrentlyActive
                    )
                )

                // Disable Click for All the Item's Content
                for (i in 0 until recyclerView.childCount) {
                    recyclerView.getChildAt(i).isClickable = false
                }
            }
        }

        return false
    }
}
