/*
 * Wraps a Runnable as a Task that keeps a submission time and context. Running it just runs the
 * block, and toString shows the block's class, hex address, time and context.
 */
package app.scheduler

import runtime.DebugStrings
import kotlin.jvm.JvmField

internal class RunnableTask(
        @JvmField val block: Runnable,
        submissionTime: Long,
        taskContext: TaskContext
) : Task(submissionTime, taskContext) {
    override fun run() {
        block.run()
    }

    override fun toString(): String = "Task[" +
            block.javaClass.simpleName + "@" + DebugStrings.hexAddress(block) + ", " +
            submissionTime + ", " + taskContext +
            "]"
}
