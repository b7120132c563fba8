/*
 * Exposes a coroutine Job as a listenable future. Every query, listener and cancel is passed to
 * the inner ResultFuture, which a callback registered on the job at construction completes. cancel
 * acts only on that inner future.
 */
package app.work

import app.compose.IndexedCallback
import app.concurrent.CallbackFuture
import app.futures.BaseFuture
import app.futures.ResultFuture
import kotlinx.coroutines.Job
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class CoroutineListenableFuture<R>(job: Job) : CallbackFuture<R>
{
    @JvmField
    val future: ResultFuture<R> = ResultFuture()

    init
    {
        // Hands out this before construction ends. If the job has already finished, the callback
        // runs at once.
        @Suppress("LeakingThis")
        job.invokeOnCompletion(IndexedCallback(this, 1))
    }

    override fun addListener(listener: Runnable, executor: Executor)
    {
        future.addListener(listener, executor)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean
    {
        return future.cancel(mayInterruptIfRunning)
    }

    override fun get(): R
    {
        return future.get()
    }

    override fun get(timeout: Long, unit: TimeUnit): R
    {
        return future.get(timeout, unit)
    }

    override fun isCancelled(): Boolean
    {
        // Checks the stored value for a Cancellation marker instead of asking the future.
        return future.value is BaseFuture.Cancellation
    }

    override fun isDone(): Boolean
    {
        return future.isDone
    }
}
