/*
 * Waits for the next ACTION_DOWN on the RecyclerView after a button has been revealed. It then
 * hands the rest of the gesture to a SwipeDragTouchListener built from the same controller,
 * canvas, holder, dY, action state and activity flag.
 */
package app.cards.swipe

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SwipeStartTouchListener(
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
            if (event.action == MotionEvent.ACTION_DOWN) {

                recyclerView.setOnTouchListener(
                    SwipeDragTouchListener(
                        swipeController, canvas, recyclerView, viewHolder,
                        dY, actionState, isCurrentlyActive
                    )
                )
            }

            // Returning false lets the RecyclerView keep processing the touch event as well.
            return false
        }
    }
}
