/*
 * Flips a movement's expanded flag and asks the adapter to rebind that one row, which redraws its
 * detail section.
 */
package app.movements4

import android.view.View
import com.quadero.subedigital.movements.data.api.movements.model.LastMovementResponse

class ExpandToggleListener(
    val movement: LastMovementResponse,
    val adapter: LastMovementAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val isExpanded = movement.isExpanded!!
        movement.isExpanded = !isExpanded
        // Uses the position captured when the row was bound.
        adapter.notifyItemChanged(position)
    }
}
