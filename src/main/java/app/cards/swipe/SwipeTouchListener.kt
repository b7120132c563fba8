/*
 * Installed by SwipeController.onChildDraw with one frame's dX while no button is showing. On
 * ACTION_UP or ACTION_CANCEL it locks the swipe. If dX passed buttonWidth on either side, it also
 * records the visible side, switches the RecyclerView to a SwipeStartTouchListener and makes every
 * child row unclickable.
 */
package app.cards.swipe

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SwipeTouchListener(
    private val dX: Float,
    private val dY: Float,
    private val actionState: Int,
    private val swipeController: SwipeController,
    private val canvas: Canvas,
    private val viewHolder: RecyclerView.ViewHolder,
    private val recyclerView: RecyclerView,
    private val isCurrentlyActive: Boolean
) : View.OnTouchListener {

    override fun onTouch(
        v: View,
        event: MotionEvent
    ): Boolean {
        recyclerView.apply {
            val isReleased =
                event.action == MotionEvent.ACTION_UP
                    || event.action == MotionEvent.ACTION_CANCEL

            // The lock is true on release and false on every other event, so it tracks whether the
            // finger is up.
            swipeController.swipeLocked = isReleased

            if (isReleased) {
                val buttonWidth = swipeController.buttonWidth

                // With buttonWidth 300, a dX of -350 gives RIGHT_VISIBLE and 350 gives
                // LEFT_VISIBLE. A dX of -200 leaves swipeState unchanged.
                when {
                    dX < -buttonWidth ->
                        swipeController.swipeState = SwipeState.RIGHT_VISIBLE

                    dX > buttonWidth ->
                        swipeController.swipeState = SwipeState.LEFT_VISIBLE
                }

                if (swipeController.swipeState != SwipeState.GONE) {

                    recyclerView.setOnTouchListener(
                        SwipeStartTouchListener(
                            dX, dY, actionState, swipeController,
                            canvas, viewHolder, recyclerView, isCurrentlyActive
                        )
                    )
                    val childCount = recyclerView.childCount
                    repeat(childCount) {
                        recyclerView.getChildAt(it).isClickable = false
                    }
                }
            }

            // Returning false lets the RecyclerView keep processing the touch event as well.
            return false
        }
    }
}
