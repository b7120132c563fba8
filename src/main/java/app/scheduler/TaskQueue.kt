/*
 * Passes tasks through a 128-slot ring. add writes at the producer index, poll claims the consumer
 * index by compare-and-set and empties that slot, and trySteal empties one matching slot without
 * moving either index. Indices only grow and map to slots with and 127, so producer index 130
 * lands in slot 2. A count of blocking tasks rises on add and falls whenever a blocking task is
 * taken.
 */
package app.scheduler

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.jvm.Volatile

/**
 * A bounded lock-free queue of [Task]s backed by a ring buffer of 128 slots.
 * A task whose context mode is 1 counts as blocking.
 */
internal class TaskQueue {
    val buffer: AtomicReferenceArray<Task?> = AtomicReferenceArray(128)

    @Volatile
    private var lastScheduledTask: Any? = null

    @Volatile
    private var producerIndex = 0

    @Volatile
    private var consumerIndex = 0

    @Volatile
    private var blockingTasksInBuffer = 0

    // Returns the task back when the buffer is full, null once it is queued.
    fun add(task: Task): Task? {
        // The queue is full at 127 outstanding positions, one short of the slot count. For
        // example, producer 200 and consumer 73 differ by 127, so the task is handed back.
        if (producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == 127) return task
        if (task.taskContext.mode == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this)
        }
        val index = producerIndexUpdater.get(this) and 127
        // A consumer may have claimed this index but not yet emptied the slot, so add yields until
        // the slot is null.
        while (buffer[index] != null) {
            Thread.yield()
        }
        buffer.lazySet(index, task)
        producerIndexUpdater.incrementAndGet(this)
        return null
    }

    fun poll(): Task? {
        while (true) {
            val currentConsumerIndex = consumerIndexUpdater.get(this)
            if (currentConsumerIndex - producerIndexUpdater.get(this) == 0) {
                return null
            }

            val index = currentConsumerIndex and 127
            if (consumerIndexUpdater.compareAndSet(this, currentConsumerIndex, currentConsumerIndex + 1)) {
                // The slot may already be empty because trySteal took its task without advancing
                // the consumer index, so that position is skipped.
                val element = buffer.getAndSet(index, null) ?: continue
                if (element.taskContext.mode == 1) {
                    blockingTasksInBufferUpdater.decrementAndGet(this)
                }
                return element
            }
        }
    }

    // Takes the task at the given slot if its blocking mode matches blockingOnly.
    fun trySteal(index: Int, blockingOnly: Boolean): Task? {
        val slot = index and 127
        val task = buffer[slot]
        // Takes only a task whose blocking state equals blockingOnly, which is why the count is
        // lowered only when blockingOnly is true.
        if (task != null && (task.taskContext.mode == 1) == blockingOnly) {
            do {
                if (buffer.compareAndSet(slot, task, null)) {
                    if (blockingOnly) {
                        blockingTasksInBufferUpdater.decrementAndGet(this)
                    }
                    return task
                }
            } while (buffer[slot] === task)
        }
        return null
    }

    /**
     * Each name string must match its volatile field for these updaters to be created.
     */
    companion object {
        private val lastScheduledTaskUpdater: AtomicReferenceFieldUpdater<TaskQueue, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                TaskQueue::class.java,
                Any::class.java,
                "lastScheduledTask",
            )

        private val producerIndexUpdater: AtomicIntegerFieldUpdater<TaskQueue> =
            AtomicIntegerFieldUpdater.newUpdater(
                TaskQueue::class.java,
                "producerIndex",
            )

        private val consumerIndexUpdater: AtomicIntegerFieldUpdater<TaskQueue> =
            AtomicIntegerFieldUpdater.newUpdater(
                TaskQueue::class.java,
                "consumerIndex",
            )

        private val blockingTasksInBufferUpdater: AtomicIntegerFieldUpdater<TaskQueue> =
            AtomicIntegerFieldUpdater.newUpdater(
                TaskQueue::class.java,
                "blockingTasksInBuffer",
            )
    }
}
