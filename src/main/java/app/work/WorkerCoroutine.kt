package app.work

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

// Runs the worker's work and completes its future with the result or the failure.
class WorkerCoroutine(
    @JvmField val worker: CoroutineWorker
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val future = worker.future
        try {
            // Any throwable, cancellation included, completes the future exceptionally, so waiters
            // never block forever.
            future.set(worker.doWork())
        } catch (throwable: Throwable) {
            future.setException(throwable)
        }
    }
}
