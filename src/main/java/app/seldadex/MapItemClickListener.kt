/*
 * Row click handler that moves the reason list's single selection, redraws the affected rows and
 * hands the row's pair to the adapter callback.
 */
package app.seldadex

import android.view.View
import com.quadero.maps.ui.MotivoAdapter

class MapItemClickListener(
	val adapter: MotivoAdapter,
	val holder: MotivoAdapter.MotivoViewHolder,
	val item: Pair<*, *>,
) : View.OnClickListener {
	override fun onClick(view: View) {
		adapter.selectedPosition = holder.position
		// A value of -1 means nothing was selected yet; otherwise, moving from row 2 to row 5
		// redraws row 2 first, then row 5.
		if (adapter.previousPosition == -1) {
			adapter.previousPosition = adapter.selectedPosition
		} else {
			adapter.notifyItemChanged(adapter.previousPosition)
			adapter.previousPosition = adapter.selectedPosition
		}
		adapter.notifyItemChanged(adapter.selectedPosition)
		@Suppress("UNCHECKED_CAST")
		adapter.clickListener.callback(item as Pair<String, String>)
	}

}
