/*
 * Gives the first two cards in a horizontal list mirrored margins: a wide one on the outer side
 * and a narrow one between them. Both values are turned from dp into pixels on every call. At
 * density 2.0, for example, they become 32 px and 4 px, so the two cards sit 8 px apart. Later
 * positions get no offset.
 */
package com.quadero.app.main_menu.ui.sube_cards.list

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val minMarginInDp = 16f
        val minMarginBetweenInDp = 2f

        val minMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minMarginInDp, context.resources.displayMetrics).toInt()
        val minMarginBetween = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minMarginBetweenInDp, context.resources.displayMetrics).toInt()

        // An adapter that is null does not match 0, so that case falls through to the position
        // check.
        if (parent.adapter?.itemCount == 0) {
            outRect.left = minMargin
            outRect.right = minMargin
            return
        }

        // A view with no adapter position (-1), or at index 2 or higher, keeps a zero rect.
        when (parent.getChildAdapterPosition(view)) {
            0 -> {
                outRect.left = minMargin
                outRect.right = minMarginBetween
            }
            1 -> {
                outRect.left = minMarginBetween
                outRect.right = minMargin
            }
        }
    }
}
