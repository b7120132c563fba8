/*
 * Acts as a job completion callback that moves the job's outcome into a FutureCompleter.
 * Cancellation cancels the wrapped future, other failures set its exception, and normal completion
 * sets the job's value.
 */
package app.futures

import concurrent.FutureAdapter
import deferred.DeferredJob
import java.util.concurrent.CancellationException

/**
 * This handler completes the given [future] after the [job] is complete.
 */
internal class FutureCompletionHandler<T>(
    private val future: FutureAdapter.FutureCompleter<T>,
    private val job: DeferredJob<T>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if(cause != null) {
            if(cause is CancellationException) {
                future.attemptedSetting = true
                future.future?.let {
                    // The completer's references are cleared only when the delegate actually
                    // accepts the cancel.
                    if(it.delegate.cancel(true)) {
                        future.tag = null
                        future.future = null
                        future.cancellationFuture = null
                    }
                }
            } else {
                future.setException(cause)
            }
        } else {
            // A null cause means the job finished normally, so getCompleted can be read here.
            future.set(job.getCompleted())
        }
    }
}
