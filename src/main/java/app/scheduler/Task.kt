/*
 * Base for schedulable work, holding a mutable submission time and context.
 */
package app.scheduler

import kotlin.PublishedApi
import kotlin.jvm.JvmField

@PublishedApi
internal abstract class Task(
    @JvmField var submissionTime: Long,
    @JvmField var taskContext: TaskContext,
) : Runnable {
    /**
     * Defaults to time 0 and ServiceInstance.nonBlocking.
     */
    constructor() : this(0L, ServiceInstance.nonBlocking)
}
