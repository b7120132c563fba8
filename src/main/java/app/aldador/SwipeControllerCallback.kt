/*
 * Drives swipe-to-reveal on the payment card list: card rows swipe left only, and a red rounded
 * panel with a delete icon is painted under the row being drawn. The gesture runs as a relay of
 * touch listeners on the RecyclerView. Each swipe frame installs a SwipeUpTouchListener; on
 * release it sets swipeState once |dX| passes swipeThreshold, and it blocks further swipes.
 * onChildDraw then holds the row open and records buttonRect. onSwipeReleased, fed by a later
 * touch, resets the row and forwards a tap inside buttonRect to PaycardSwipeActions.
 */
package app.aldador

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.cards.swipe.SwipeState
import com.quadero.appcommons.R
import com.quadero.subecharge.buy_charge.PaymentCardItemViewHolder
import app.views.ItemViewUtils

class SwipeControllerCallback(
    context: Context,
    val swipeActions: PaycardSwipeActions
) : ItemTouchHelper.Callback() {

    /**
     * Hit area of the revealed button, in RecyclerView coordinates like the events tested against
     * it. It is cleared on every draw and set only while swipeState is RIGHT_VISIBLE.
     */
    var buttonRect: RectF? = null
    /**
     * Set by SwipeUpTouchListener on any release or cancel. It is cleared in onSwipeReleased, or
     * in convertToAbsoluteDirection once swipeState is GONE.
     */
    var swipeBlocked: Boolean = false
    /**
     * Which side's button is held open; only while this is GONE does onChildDraw install a fresh
     * SwipeUpTouchListener.
     */
    var swipeState: SwipeState = SwipeState.GONE
    /**
     * Pixels that dX must pass, in either direction, for a release to open a button; it is also
     * the minimum offset at which an open row is drawn.
     */
    val swipeThreshold = 300

    val deleteIcon: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_delete_white_32dp)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    /*
  This function is called by onTouch of another Listener to handle the release of the touch
    */
    fun onSwipeReleased(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
        event: MotionEvent
    ) {

        // Action Up for Touch Event
        if (event.action == MotionEvent.ACTION_UP) {

            super.onChildDraw(
                canvas,
                recyclerView,
                viewHolder,
                0.0f,
                dY,
                actionState,
                isCurrentlyActive
            )     //Reset dX to 0
            recyclerView.setOnTouchListener(NoOpTouchListener())               //Remove Interaction Control
            // Undoes SwipeUpTouchListener, which made every child unclickable while the button was
            // open.
            for (i in 0 until recyclerView.childCount) {
                recyclerView.getChildAt(i).isClickable =
                    true                           //Enable Click for All the Item's Content
            }

            swipeBlocked = false                                               //Reset swipeBlocked

            // A release outside buttonRect only closes the row; buttonRect is non-null only if the
            // last draw saw RIGHT_VISIBLE.
            if (swipeActions != null && buttonRect != null && buttonRect!!.contains(
                    event.x,
                    event.y
                )
            ) {
                // Click the button Case
                when (swipeState) {
                    SwipeState.LEFT_VISIBLE -> {
                        // User swiped right
                        swipeActions.onLeftClicked(viewHolder.adapterPosition)
                    }

                    SwipeState.RIGHT_VISIBLE -> {
                        // User swiped left
                        swipeActions.onRightClicked(viewHolder.adapterPosition)
                    }

                    SwipeState.GONE -> {}
                }
            }

            // This lets the next onChildDraw install a new SwipeUpTouchListener.
            swipeState = SwipeState.GONE              //Reset Swipe State to GONE
        }
    }

    /**
     * While blocked, ItemTouchHelper sees no swipe direction. The block is re-evaluated on each
     * call: it stays while a button is open, and it lifts once swipeState is GONE, although that
     * call still returns 0.
     */
    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        if (swipeBlocked) {
            swipeBlocked = !(swipeState == SwipeState.GONE)
            return 0                                         //Do not allow any Swipe dir when swipe blocked
        }

        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    /**
     * Swipe flag 4 is ItemTouchHelper.LEFT, given to card rows only; other holders get no
     * movement.
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) =
        if (viewHolder is PaymentCardItemViewHolder) {
            ItemTouchHelper.Callback.makeMovementFlags(0, 4)//Allow Left-Swipe only for PaycardListItem
        } else {
            ItemTouchHelper.Callback.makeMovementFlags(0, 0)
        }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {

        var dXMutable = dX

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (swipeState != SwipeState.GONE) {
                // Holds an open row at least swipeThreshold out. For example, with RIGHT_VISIBLE a
                // dX of -120 becomes -300, while -450 stays -450; LEFT_VISIBLE mirrors this with
                // max.
                dXMutable =
                    if (swipeState == SwipeState.LEFT_VISIBLE) Math.max(dX, swipeThreshold.toFloat()) else dXMutable
                dXMutable =
                    if (swipeState == SwipeState.RIGHT_VISIBLE) Math.min(
                        dXMutable,
                        (-swipeThreshold).toFloat()
                    ) else dXMutable

                super.onChildDraw(
                    canvas,
                    recyclerView,
                    viewHolder,
                    dXMutable,
                    dY,
                    actionState,
                    isCurrentlyActive
                )   //Super call with the touching dX
            } else {

                // Replaced on every swipe frame, so the listener holds the latest dX when the
                // finger lifts.
                recyclerView.setOnTouchListener(SwipeUpTouchListener(
                    dX,
                    dY,
                    actionState,
                    canvas,
                    viewHolder,
                    recyclerView,
                    this,
                    isCurrentlyActive
                )) //Touch Responder Set
            }
        }

        if (swipeState == SwipeState.GONE) {

            super.onChildDraw(
                canvas,
                recyclerView,
                viewHolder,
                dXMutable,
                dY,
                actionState,
                isCurrentlyActive
            )   //Super call with the touching dX
        }

        val itemView = viewHolder.itemView
        val p = Paint()
        val itemGroup = itemView as ViewGroup

        // Insets that center the button on the item's first child
        val verticalDifference = (itemView.height - ItemViewUtils.getContentView(itemGroup).height) / 2
        // For example, an item of 1000×200 with content of 960×160 gives insets of 20 and 20, so
        // the panel covers exactly the content area.
        val horizontalDifference = (itemGroup.width - ItemViewUtils.getContentView(itemGroup).width) / 2

        val corners = 36f

        val buttonBounder =
            RectF(
                (itemGroup.left + horizontalDifference).toFloat(),
                (itemGroup.top + verticalDifference).toFloat(),
                (itemGroup.right - horizontalDifference).toFloat(),
                (itemGroup.bottom - verticalDifference).toFloat()
            )
        p.color = Color.RED
        canvas.drawRoundRect(buttonBounder, corners, corners, p)

        val height = itemGroup.bottom - itemGroup.top

        val intrinsicSize = 120
        // The icon is a fixed 120 px square, centred vertically. For a 200 px row, iconTop is 40
        // px below the row top and iconMargin is (200 − 180) / 2 = 10, so a left swipe spans 130
        // to 10 px in from the right edge.
        val iconTop = (height - intrinsicSize) / 2 + itemGroup.top
        val iconBottom = iconTop + intrinsicSize
        val iconMargin = (height - 180) / 2
        val iconLeft: Int
        val iconRight: Int

        // A dX of 0 counts as a right swipe, so the icon is drawn on the left.
        if (dXMutable < 0) {  //Swiping to the left
            iconLeft = itemGroup.right - iconMargin - intrinsicSize
            iconRight = itemGroup.right - iconMargin
        } else { //Swiping to the right
            iconLeft = itemGroup.left + iconMargin
            iconRight = itemGroup.left + iconMargin + intrinsicSize
        }

        deleteIcon?.setBounds(iconLeft, iconTop, iconRight, iconBottom)
        deleteIcon?.draw(canvas)

        buttonRect = null           //Reset buttonRect null before we check for actual ButtonRect

        if (swipeState == SwipeState.RIGHT_VISIBLE)
            buttonRect = buttonBounder
    }

}
