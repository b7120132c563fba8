/*
 * Hands every block to scheduler, which must be assigned before the first dispatch or the lateinit
 * read throws. dispatchYield adds tailDispatch = true, and both overrides are final.
 */
package app.scheduler

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher

open class SchedulerDispatcher : ExecutorCoroutineDispatcher() {
    internal lateinit var scheduler: CoroutineScheduler

    final override fun dispatch(context: CoroutineContext, block: Runnable) = scheduler.dispatch(block)

    final override fun dispatchYield(context: CoroutineContext, block: Runnable) =
        scheduler.dispatch(block, tailDispatch = true)
}
