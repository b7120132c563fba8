package app.views

import android.view.View
import android.view.ViewGroup

object ItemViewUtils {
    /** The view that a list item's margins frame: its first child. */
    fun getContentView(itemView: ViewGroup): View = itemView.getChildAt(0)
}
