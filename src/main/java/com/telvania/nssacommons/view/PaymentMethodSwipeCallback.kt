/*
 * Lets rows of a payment method list be swiped left or right, with dragging turned off. On a
 * swipe, the swiped method's handle is dropped from the user's selected payment methods, the
 * remaining selection is saved to preferences as a JSON array, and the list is republished. While
 * a PaymentMethodViewHolder row is moving, onChildDraw paints an error-container coloured strip
 * over the uncovered area. It also paints a delete icon, centred vertically, on the side the row
 * is leaving. The swiped row is found by its adapter position in the adapter's current list.
 */
package com.telvania.nssacommons.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import paymentholders.PaymentMethodViewHolder
import app.core.putPreference
import com.google.android.material.color.MaterialColors
import com.telvania.nssacommons.R
import com.quadero.buychargeplatformsaccess.model.PaymentMethod
import com.quadero.buychargeplatformsaccess.view.AldaDorPlatformsFragment
import org.json.JSONArray

class PaymentMethodSwipeCallback(
    context: Context,
    val adapter: ListAdapter<*, RecyclerView.ViewHolder>,
    val host: AldaDorPlatformsFragment.PaymentMethodSwipeListener
) : ItemTouchHelper.Callback() {

    /**
     * getDrawable may return null; the safe calls in onChildDraw then simply skip the icon.
     */
    private val deleteIcon = ContextCompat.getDrawable(context, R.drawable.delete_icon)
    /**
     * Compared by exact class in onChildDraw, so subclasses of this holder get no swipe background
     * or icon.
     */
    private val viewHolderClass = PaymentMethodViewHolder::class.java

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // No drag directions; START and END are layout-relative, so both swipe directions work in
        // left-to-right and right-to-left layouts.
        return makeMovementFlags(0, ItemTouchHelper.START or ItemTouchHelper.END)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Moves are never accepted, since dragging is disabled.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Items that are not PaymentMethod are ignored entirely, so nothing is saved or
        // republished for them.
        adapter.currentList[viewHolder.adapterPosition].let {
            if (it is PaymentMethod){
                host.fragment.accessViewModel.apply{
                    paymentMethodRepository.apply{
                        val handle = it.handle
                        userInfo.apply {
                            with(selectedPaymentMethods()){
                                // Preferences are written only when the handle was actually
                                // selected; otherwise the stored selection stays untouched.
                                if(contains(handle)){
                                    remove(handle)
                                    // The remaining handles are serialised in collection order.
                                    val selectedJson = JSONArray(this).toString()
                                    with(storage.preferences) {
                                        putPreference("BUY_CHARGE_PLATFORM_ACCESS_SELECTED_PAYMENT_METHODS", selectedJson)
                                    }
                                }
                            }
                        }
                        // Runs for every swiped PaymentMethod, selected or not, so the list is
                        // re-emitted and the swiped row is rebound.
                        publishPaymentMethods()
                    }
                }
            }
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {

        if (viewHolder.javaClass == viewHolderClass) {
            // The superclass moves the row by dX; the strip and icon below fill the space this
            // uncovers.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

            val itemView = viewHolder.itemView
            val itemHeight = itemView.bottom - itemView.top

            // Draw the delete background
            val background = ColorDrawable(MaterialColors.getColor(itemView, R.attr.colorErrorContainer)).apply {
                when {
                    // A negative dX means a swipe toward the left, so the strip spans from right +
                    // dX to right; for example, right = 1080 and dX = -200 give 880 to 1080.
                    dX < 0 -> setBounds(
                        itemView.right + dX.toInt(),
                        itemView.top,
                        itemView.right,
                        itemView.bottom
                    )
                    else -> setBounds(
                        itemView.left,
                        itemView.top,
                        itemView.left+dX.toInt(),
                        itemView.bottom
                    )
                }
            }

            background.draw(c)

            // Calculate position of delete icon (fixed size in pixels)
            val iconSize = 60

            // The horizontal margin equals the vertical gap, so the icon sits as far from the side
            // edge as from the top. With a height of 160, the margin is 50 and the icon spans top
            // + 50 to top + 110.
            val iconMargin = (itemHeight - iconSize) / 2
            val iconTop = itemView.top + (itemHeight - iconSize) / 2
            val iconBottom = iconTop + iconSize
            val iconLeft: Int
            val iconRight: Int

            when {
                dX < 0 -> {
                    // Left swipe: the icon hugs the right edge; with right = 1080 and a margin of
                    // 50, it spans 970 to 1030.
                    iconLeft = itemView.right - iconMargin - iconSize
                    iconRight = itemView.right - iconMargin
                }
                else -> {
                    // dX of zero or more, including no movement, puts the icon near the left edge.
                    iconLeft = itemView.left + iconMargin
                    iconRight = iconLeft+iconSize
                }
            }

            deleteIcon?.setBounds(iconLeft, iconTop, iconRight, iconBottom)

            deleteIcon?.draw(c)
        }
    }
}
