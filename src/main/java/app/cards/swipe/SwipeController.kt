/*
 * An ItemTouchHelper callback that turns a left swipe on a SelbeRenViewHolder item into a revealed
 * delete button rather than a swipe-away. While no button shows, onChildDraw lets the item follow
 * the finger. On each frame it also installs a SwipeTouchListener carrying that frame's dX, and
 * that listener sets swipeState and swipeLocked on release. Once a button is showing, the item is
 * drawn held at least buttonWidth from rest, and deleteButtonRect is recorded for RIGHT_VISIBLE.
 * On an ACTION_UP, handleRelease puts the item back, clears swipeState and swipeLocked, and
 * reports a tap inside deleteButtonRect to actions. This state is shared between this class and
 * the touch listeners.
 */
package app.cards.swipe

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.aldador.NoOpTouchListener
import app.cards.holders.SelbeRenViewHolder
import app.views.ItemViewUtils
import com.quadero.appcommons.R
import com.quadero.appcommons.view.SwipeControllerActions

/**
 * Lets a SelbeRen be dragged left to reveal a delete button instead of being swiped off.
 * swipeState records which button is showing. swipeLocked blocks the swipe-away on release.
 */
class SwipeController(
    context: Context,
    private val actions: SwipeControllerActions?
) : ItemTouchHelper.Callback() {
    /**
     * Set by SwipeTouchListener on every touch event and read by convertToAbsoluteDirection.
     */
    var swipeLocked = false
    /**
     * The button's bounds from the latest frame while RIGHT_VISIBLE, otherwise null; handleRelease
     * hit-tests taps against it.
     */
    var deleteButtonRect: RectF? = null
    var swipeState = SwipeState.GONE
    /**
     * In pixels, this is both the distance dX must pass to reveal a button and the minimum offset
     * kept while it shows.
     */
    val buttonWidth = 300

    /**
     * While the swipe is locked no direction is reported, so the item is not swiped away
     */
    override fun convertToAbsoluteDirection(
        flags: Int,
        layoutDirection: Int
    ) = when {
        // Returning 0 gives ItemTouchHelper no direction, so the item is not swiped off. The lock
        // survives only while a button is showing, so after swipeState goes back to GONE the next
        // call unlocks and reports the normal direction.
        swipeLocked -> {
            swipeLocked = swipeState != SwipeState.GONE
            0
        }
        else -> super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    /**
     * Only SelbeRenViewHolder items can be swiped, and only to the left
     */

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) = when (viewHolder) {
        is SelbeRenViewHolder -> makeMovementFlags(0, ItemTouchHelper.LEFT)
        else -> makeMovementFlags(0, 0)
    }

    /**
     * getDrawable may return null, which is why drawDeleteIcon uses safe calls.
     */
    private val deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete_white_32dp)

    /**
     * Draws the swiped item, with a red rounded background and the delete icon behind it
     */
    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        var finalDX = dX

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (swipeState != SwipeState.GONE) {

                // The offset is clamped so the button stays uncovered: with RIGHT_VISIBLE a dX of
                // -120 is drawn at -300, while -450 stays at -450.
                if (swipeState == SwipeState.LEFT_VISIBLE)
                    finalDX = finalDX.coerceAtLeast(buttonWidth.toFloat())

                if (swipeState == SwipeState.RIGHT_VISIBLE)
                    finalDX = finalDX.coerceAtMost(-buttonWidth.toFloat())

                super.onChildDraw(
                    canvas, recyclerView, viewHolder, finalDX, dY, actionState,
                    isCurrentlyActive
                )
            } else {
                // Replaced on every frame, so the listener that sees the release holds the last dX
                // that was drawn.
                val onTouchListener = SwipeTouchListener(
                    dX, dY, actionState, this, canvas,
                    viewHolder, recyclerView, isCurrentlyActive
                )
                recyclerView.setOnTouchListener(onTouchListener)
            }
        }

        // When a button is showing, the item was already drawn in the clamped branch above, so it
        // is not drawn twice.
        if (swipeState == SwipeState.GONE)
            super.onChildDraw(
                canvas, recyclerView, viewHolder, finalDX, dY, actionState,
                isCurrentlyActive
            )

        val itemView = viewHolder.itemView
        val itemHeight = itemView.height

        val paint = Paint()
        val itemView1 = (itemView as ViewGroup)
        // The vertical gap between the row and its content view is split evenly above and below.
        // For example, a height of 400 with content 340 gives an inset of 30 on each side, so the
        // red rect matches the content bounds.
        val viewHeight = itemHeight - ItemViewUtils.getContentView(itemView1).height
        val verticalDelta = viewHeight / 2
        val horizontalDelta = ((itemView1.width - ItemViewUtils.getContentView(itemView1).width) / 2)

        val rightButton = RectF(
            (itemView1.left + horizontalDelta).toFloat(),
            (itemView1.top + verticalDelta).toFloat(),
            (itemView1.right - horizontalDelta).toFloat(),
            (itemView1.bottom - verticalDelta).toFloat()
        )

        paint.color = Color.parseColor("#D21717")
        // The corners use a 36px radius, and the rect is drawn after the item on this canvas.
        canvas.drawRoundRect(rightButton, 36f, 36f, paint)

        drawDeleteIcon(itemView1, finalDX, canvas)

        // Cleared on every frame so a tap cannot hit a rect from an earlier state.
        deleteButtonRect = null
        if (swipeState == SwipeState.RIGHT_VISIBLE)
            deleteButtonRect = rightButton
    }

    /**
     * Returning false means items are never reordered.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    /**
     * On release, puts the item back, restores the clicks on the children and, if the
     * delete area was tapped, notifies the actions of the item's position
     */

    fun handleRelease(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
        event: MotionEvent
    ) {
        // Events other than ACTION_UP leave every piece of state as it is.
        if (event.action == MotionEvent.ACTION_UP) {
            // Redraws the item at dX 0 to put it back in place.
            super.onChildDraw(
                canvas,
                recyclerView,
                viewHolder,
                0f,
                dY,
                actionState,
                isCurrentlyActive
            )

            // Replaces whichever swipe listener is installed, which ends the listener chain.
            recyclerView.setOnTouchListener(NoOpTouchListener())
            val childCount = recyclerView.childCount
            // Re-enables the clicks that SwipeTouchListener turned off when the button appeared.
            repeat(childCount) {
                recyclerView.getChildAt(it).isClickable = true
            }

            swipeLocked = false

            if (actions != null) {
                // A local copy lets the mutable property be smart-cast to non-null.
                val deleteButtonRect = deleteButtonRect

                if (deleteButtonRect != null && deleteButtonRect.contains(event.x, event.y)) {
                    if (swipeState == SwipeState.LEFT_VISIBLE) {
                        // adapterPosition is NO_POSITION (-1) if the holder is no longer bound.
                        actions.onLeftClicked(viewHolder.adapterPosition)
                    } else if (swipeState == SwipeState.RIGHT_VISIBLE) {
                        actions.onRightClicked(viewHolder.adapterPosition)
                    }
                }
            }

            // The state is reset whether or not the button was hit.
            swipeState = SwipeState.GONE
        }
    }

    private fun drawDeleteIcon(
        itemView: ViewGroup,
        dX: Float,
        canvas: Canvas
    ) {
        // Despite its name, top holds the item's height.
        val top = itemView.bottom - itemView.top

        // The icon is 120px square, vertically centered, on the side the item was swiped to
        val iconMargin = (top - 180) / 2
        val iconTop = itemView.top + (top - 120) / 2
        val iconBottom = iconTop + 120

        var iconLeft: Int
        var iconRight: Int
        // A zero dX puts the icon on the left edge.
        if (dX < 0) {
            iconLeft = itemView.right - iconMargin - 120
            iconRight = itemView.right - iconMargin
        } else {
            iconLeft = itemView.left + iconMargin
            iconRight = itemView.left + iconMargin + 120
        }

        deleteIcon?.setBounds(iconLeft, iconTop, iconRight, iconBottom)
        deleteIcon?.draw(canvas)
    }
}
