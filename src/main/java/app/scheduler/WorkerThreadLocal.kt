/*
 * QueueBasedThreadLocal is a LockFreeQueue of Task that adds no members.
 */
package app.scheduler

import queue.LockFreeQueue

internal class QueueBasedThreadLocal : LockFreeQueue<Task>()
