package app.cards.swipe

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Set once a touch begins while a button is revealed: its release goes to SwipeController.handleRelease. */
class SwipeDragTouchListener(
    private val swipeController: SwipeController,
    private val canvas: Canvas,
    private val recyclerView: RecyclerView,
    private val viewHolder: RecyclerView.ViewHolder,
    private val dY: Float,
    private val actionState: Int,
    private val isCurrentlyActive: Boolean
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        swipeController.handleRelease(canvas, recyclerView, viewHolder, dY, actionState, isCurrentlyActive, event)
        return false
    }
}
