/*
 * Adapts a no-argument function into a View.OnClickListener and ignores which view was clicked.
 */
package selberen.ui

import android.view.View

internal class TrashClickListener(private val onTrashClick: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) = onTrashClick.invoke()
}
