/*
 * Carries an integer mode, and TaskQueue treats mode 1 as blocking.
 */
package app.scheduler

internal class TaskContext(val mode: Int)
