/*
 * Timer job that requests review info from Play and hands the result to ReviewFlowListener, which
 * shows the dialog on the same activity.
 */
package app.core

import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.TimerTask

class ReviewRequestTask(
    private val activity: FragmentActivity
) : TimerTask() {

    override fun run() {
        // Uses the activity itself when no application context is returned.
        val context = activity.applicationContext ?: activity
        val instance = ReviewManagerFactory.create(context)
        val task = instance.requestReviewFlow()
        task.addOnCompleteListener(ReviewFlowListener(instance, activity))
    }
}
