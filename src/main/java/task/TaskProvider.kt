/*
 * Contract for starting and stopping a task, each giving an asynchronous value-less result.
 */
package task

import async.AsyncResult

interface TaskProvider {
    fun startTask(): AsyncResult<Void?>
    fun stopTask(): AsyncResult<Void?>
}
