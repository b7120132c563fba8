/*
 * A coroutine scope that can be closed: close hands its context to Jobs.cancel with a null cause.
 */
package viewmodel2

import coroutines.CoroutineScope
import jobs.Jobs
import kotlin.coroutines.CoroutineContext

internal class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {
    override fun close(): Unit = Jobs.cancel(coroutineContext, null)
}
