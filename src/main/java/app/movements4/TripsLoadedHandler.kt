package app.movements4

import android.view.View
import com.airbnb.lottie.LottieDrawable
import com.quadero.subedigital.movements.domain.model.LastMovement
import com.quadero.subedigital.movements.ui.history.ListTripsFragment

class TripsLoadedHandler(
    val fragment: ListTripsFragment
) : (List<LastMovement>?) -> Unit {

    /**
     * A null list and an empty list are both treated as "no trips".
     */
    override fun invoke(list: List<LastMovement>?) {
        if (list.isNullOrEmpty()) {
            fragment.getBinding().emptyState.root.setVisibility(View.VISIBLE)
            val animationView = fragment.getBinding().emptyState.animationView
            animationView.setAnimation(R.raw.empty_movements)
            fragment.getBinding().emptyState.titleText.setText(fragment.getString(R.string.no_trips_found_header))
            fragment.getBinding().emptyState.messageText.setText(fragment.getString(R.string.no_trips_found_message))
            // REVERSE makes the animation play back and forth on each repeat instead of
            // restarting.
            animationView.setRepeatMode(LottieDrawable.REVERSE)
            animationView.playAnimation()
            // The list is hidden so that only the empty state shows.
            fragment.getBinding().movementsList.setVisibility(View.GONE)
        } else {
            fragment.getBinding().movementsList.setVisibility(View.VISIBLE)

            fragment.getBinding().emptyState.root.setVisibility(View.GONE)
            fragment.getBinding().resultsHeader.setVisibility(View.VISIBLE)
            // The filter bar is marked inactive whenever results are shown.
            fragment.getBinding().filterBar.isActive = false

            // Items are converted before they are handed to showMovements.
            val mappedList = list.map { it.castToLastMovement() }
            ListTripsFragment.showMovements(fragment, mappedList)
        }

        // The progress bar is hidden on both the empty path and the results path.
        fragment.getBinding().progressBar.setVisibility(View.GONE)
    }
}
