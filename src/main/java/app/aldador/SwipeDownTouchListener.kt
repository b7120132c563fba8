/*
 * On ACTION_DOWN it hands the RecyclerView's touch handling to a RecyclerTouchListener built from
 * the same callback, canvas, holder, dY, action state and active flag. dX is accepted but not
 * kept, and other actions leave this listener in place.
 */
package app.aldador

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Touch listener set while a swipe button is visible; waits for the next touch down on the RecyclerView
 */
@SuppressLint("ClickableViewAccessibility")
class SwipeDownTouchListener(
    dX: Float,
    val dY: Float,
    val actionState: Int,
    val canvas: Canvas,
    val viewHolder: RecyclerView.ViewHolder,
    val recyclerView: RecyclerView,
    val callback: SwipeControllerCallback,
    val isCurrentlyActive: Boolean
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            recyclerView.setOnTouchListener(
                RecyclerTouchListener(
                    callback,
                    canvas,
                    recyclerView,
                    viewHolder,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            )
        }
        // Returning false lets the RecyclerView still process the touch itself, including the down
        // that triggers the swap.
        return false
    }
}
