/*
 * Second step of the in-app review flow: once review info has been requested, launches the review
 * dialog on the stored activity, or logs the request's exception if it failed.
 */
package app.core

import androidx.fragment.app.FragmentActivity
import app.logging.Logger2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewFlowListener(
    private val manager: ReviewManager,
    private val activity: FragmentActivity
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            // task.result is read only after isSuccessful, because reading the result of a failed
            // task throws.
            val reviewFlow = manager.launchReviewFlow(activity, task.result)

            reviewFlow.addOnCompleteListener(EmptyCompleteListener())
        } else Logger2.error(task.exception!!)
    }
}
