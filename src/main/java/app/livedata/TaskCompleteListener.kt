/*
 * Adapts a Play services Task to two callbacks, typed SelfieUploader and ClearFlag, each invoked
 * with no arguments.
 */
package app.livedata

import app.selfie.ClearFlag
import app.selfie.SelfieUploader
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
Calls onSuccess when the task succeeds and onFailure otherwise
 */
class TaskCompleteListener<T>(
		private val onSuccess: SelfieUploader,
		private val onFailure: ClearFlag) : OnCompleteListener<T> {

	override fun onComplete(task: Task<T>) {
		// isSuccessful is false for both failed and cancelled tasks, so both reach onFailure.
		if (task.isSuccessful){
			onSuccess.invoke()
		} else {
			onFailure.invoke()
		}
	}
}
