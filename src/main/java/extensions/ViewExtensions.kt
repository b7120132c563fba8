package extensions

import android.util.TypedValue
import android.view.View

/**
 * The colour that the view's theme gives to the attribute attr.
 */
fun View.resolveColor(attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.data
}
