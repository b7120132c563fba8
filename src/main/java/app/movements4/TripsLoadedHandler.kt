/*
 * Reacts to a loaded movements list. A null or empty list shows the empty-state animation and
 * texts and hides the list. A non-empty list shows the list and results header, hides the empty
 * state and passes the converted items to filterTrips. The progress indicator is hidden in both
 * cases.
 */
package app.movements4

import android.view.View
import com.airbnb.lottie.LottieDrawable
import com.quadero.app.R
import com.quadero.subedigital.movements.domain.model.LastMovement
import com.quadero.subedigital.movements.ui.history.ListTripsFragment

class TripsLoadedHandler(
    val fragment: ListTripsFragment
) : (List<LastMovement>?) -> Unit {

    override fun invoke(list: List<LastMovement>?) {
        if (list.isNullOrEmpty()) {
            fragment.binding.emptyState.root.visibility = View.VISIBLE
            val animationView = fragment.binding.emptyState.animationView
            animationView.setAnimation(R.raw.empty_movements)
            fragment.binding.emptyState.titleText.setText(fragment.getString(R.string.no_trips_found_header))
            fragment.binding.emptyState.messageText.setText(fragment.getString(R.string.no_trips_found_message))
            animationView.setRepeatMode(LottieDrawable.REVERSE)
            animationView.playAnimation()
            fragment.binding.movementsList.setVisibility(View.GONE)
        } else {
            fragment.binding.movementsList.setVisibility(View.VISIBLE)

            fragment.binding.emptyState.root.visibility = View.GONE
            fragment.binding.resultsHeader.setVisibility(View.VISIBLE)
            fragment.binding.searchView.isActivated = false

            // list is non-null here because isNullOrEmpty returned false, and its contract lets
            // Kotlin smart-cast it.
            val mappedList = list.map { it.castToLastMovement() }
            with(ListTripsFragment) { fragment.filterTrips(ArrayList(mappedList)) }
        }

        // Sits outside the if so that loading ends on both paths.
        fragment.binding.progressIndicator.visibility = View.GONE
    }
}
