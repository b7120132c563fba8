/*
 * Replaces the progress indicator with either up to three recent user activities or a no-history
 * message, and makes the see-more text clickable only when there is history. setLastActivities
 * shows or hides the rows and hands filled lists to bindView, which fills one entry row per
 * activity. setNoActivitiesStatus shows the empty state without touching the entry rows. Call
 * onToDetail before either status method, because setting a click listener makes the text
 * clickable again.
 */
package com.quadero.app.main_menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadero.app.R
import com.quadero.app.databinding.ActivitiesLayoutBinding
import com.quadero.subecharge.db.model.UserActivity
import app.core.formatRelativeDate
import formatting.AmountFormatter
import app.movements.MovementsUtils

internal class ActivitiesView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * The layout is attached to this view, so its views are children of this ConstraintLayout.
     */
    private val binding = ActivitiesLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setLastActivities(activities: List<UserActivity>) {
        binding.progresIndicator.visibility = View.GONE
        binding.run {
            // An empty list hides the entry rows.
            if (activities.isEmpty()) {
                paymentEntry1.root.visibility = View.GONE
                paymentEntry2.root.visibility = View.GONE
                paymentEntry3.root.visibility = View.GONE
                seeMoreTextView.isClickable = false
                seeMoreTextView.text = context.getString(R.string.without_history)
            } else {
                seeMoreTextView.isClickable = true
                seeMoreTextView.text = context.getString(R.string.see_complete_history)
                // Inside run, this is the binding, so bindView writes to the same views.
                bindView(activities, this)
            }
        }
    }

    private fun bindView(activities: List<UserActivity>, binding: ActivitiesLayoutBinding) {
        // Only the first three activities are shown.
        activities.take(3).forEachIndexed { index, activity ->
            // The third entry holds the activity at index 2
            val viewBinding = when (index) {
                0 -> binding.paymentEntry1
                1 -> binding.paymentEntry2
                else -> binding.paymentEntry3
            }

            viewBinding.root.visibility = View.VISIBLE
            viewBinding.descriptionView.text = activity.description
            // AmountFormatter turns the amount into the displayed text.
            viewBinding.amountView.text = AmountFormatter.format(activity.amount)

            viewBinding.dateView.text = activity.date.formatRelativeDate()

            // The icon is set only when cargaIconFor returns a resource; otherwise the row keeps
            // its current image.
            MovementsUtils.cargaIconFor(activity.type)?.let { icon ->
                viewBinding.iconView.setImageResource(icon)
            }

            // Every filled row hides its separator.
            viewBinding.separator.visibility = View.GONE
        }
    }

    /**
     * Unlike an empty list in setLastActivities, this leaves the entry rows as they are.
     */
    fun setNoActivitiesStatus() {
        binding.progresIndicator.visibility = View.GONE
        binding.seeMoreTextView.run {
            isClickable = false
            text = context.getString(R.string.without_history)
        }
    }

    fun onToDetail(action: () -> Unit) {
        // setOnClickListener also makes the view clickable, which would undo an earlier
        // isClickable = false.
        binding.seeMoreTextView.setOnClickListener { action() }
    }

}
