package app.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Does nothing, so any task outcome, success or failure, is dropped.
 */
class EmptyCompleteListener : OnCompleteListener<Void> {

    // The outcome of the review flow is not used.
    override fun onComplete(it: Task<Void>) {}
}
