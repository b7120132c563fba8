package util

import android.view.View
import android.view.ViewGroup

object ListUtils {
    /** The views that a group shows now, e.g. a list's rows. */
    fun childViews(group: ViewGroup): List<View> = (0 until group.childCount).map(group::getChildAt)
}
