package app.core

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.logging.Logger2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity

/**
 * Starts the in-app review flow once review info has loaded. A failed load is only logged.
 */
class ReviewFlowListener(
    private val manager: u6.e_2,
    private val activity: FragmentActivity
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result as u6.a_2

            // When b() is true, no dialog is shown and the flow counts as finished at once.
            val reviewFlow = if (reviewInfo.b()) Tasks.forResult<Void>(null) else run {
                val target: Activity = activity
                val intent = Intent(target, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", reviewInfo.a())
                intent.putExtra("window_flags", target.window.decorView.windowSystemUiVisibility)
                val source = TaskCompletionSource<Void>()
                // The receiver completes source when the dialog activity reports back, which ends
                // reviewFlow.
                intent.putExtra("result_receiver", u6.d_2(manager.b, source))
                target.startActivity(intent)
                source.task
            }

            reviewFlow.addOnCompleteListener(EmptyCompleteListener())
        } else Logger2.error(task.exception)
    }
}
