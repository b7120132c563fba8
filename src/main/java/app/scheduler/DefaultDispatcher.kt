/*
 * Routes every coroutine block to ApduErrorCode.dispatcher.scheduler under the
 * ServiceInstance.blocking context and ignores the coroutine context. dispatch and dispatchYield
 * differ only in tailDispatch, which the yield path sets to true.
 */
package app.scheduler

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

object DefaultDispatcher : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        ApduErrorCode.dispatcher.scheduler.dispatch(
            block = block,
            taskContext = ServiceInstance.blocking,
            tailDispatch = false)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        ApduErrorCode.dispatcher.scheduler.dispatch(
            block = block,
            taskContext = ServiceInstance.blocking,
            tailDispatch = true)
    }
}
