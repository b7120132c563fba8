/*
 * Sets the view's loadingFromPagination flag when a downward scroll nears the end of the list.
 */
package app.movements

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadero.subedigital.movements.ui.history.SubeDigitalListMovementsView

class ScrollPaginationListener(val view: SubeDigitalListMovementsView,
                               val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Upward scrolls, a load already in progress, or a fully fetched list skip the check.
        if (dy > 0 && !view.loadingFromPagination && !view.fetchedEveryItem) {
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

            // Example: with 50 items, 8 visible and the first at position 32, 40 >= 40.0 sets the
            // flag. Once set, the flag blocks further checks until it is cleared.
            if (pastVisibleItems + visibleItemCount >= totalItemCount * 0.8) {
                view.loadingFromPagination = true
            }
        }
    }

}
