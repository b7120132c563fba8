package app.core

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewException
import java.util.Locale
import java.util.TimerTask
import u6.h_2
import v6.i_2
import v6.k_2

/**
 * Scheduled on a Timer. It requests review info and hands the result to ReviewFlowListener.
 */
class ReviewRequestTask(
    private val activity: FragmentActivity
) : TimerTask() {

    override fun run() {
        // Prefers the application context and falls back to the activity when it is null.
        val context = activity.applicationContext ?: activity
        val resources = h_2(context)
        val instance = u6.e_2(resources)
        val client = instance.a
        val logger = h_2.c
        logger.a("requestInAppReview (%s)", client.b)

        // A null client.a means the Play Store app is missing or unofficial. The task then fails
        // with error code -1 without connecting.
        val task = if (client.a == null) {
            val args = arrayOfNulls<Any>(0)
            if (Log.isLoggable("PlayCore", 6)) {
                v6.g_2.b(logger.a, "Play Store app is either not installed or not the official version", *args)
            }
            val locale = Locale.getDefault()
            val errorCodes = w6.a_2.a
            val message = String.format(
                locale, "Review Error(%d): %s", -1,
                if (!errorCodes.containsKey(-1)) ""
                else (errorCodes[-1] as String?) +
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                    (w6.a_2.b[-1] as String?) + ")"
            )
            val status = Status(-1, message, null, null)
            Tasks.forException<u6.a_2>(ReviewException(status))
        } else {
            val source = TaskCompletionSource<u6.a_2>()
            val service = client.a
            val request = u6.f_2(client, source, source)
            // Both blocks lock service.f, the monitor around e and k.
            synchronized(service.f) {
                service.e.add(source)
                source.task.addOnCompleteListener(i_2(service, source))
            }
            synchronized(service.f) {
                // A count above zero before incrementing means an earlier request already
                // connected. That case is only logged.
                if (service.k.getAndIncrement() > 0) {
                    val serviceLogger = service.b
                    val args = arrayOfNulls<Any>(0)
                    if (Log.isLoggable("PlayCore", 3)) {
                        v6.g_2.b(serviceLogger.a, "Already connected to the service.", *args)
                    }
                }
            }
            val connectRunnable = k_2(service, source, request)
            // Connecting is posted through service.a(), so source completes later, not within
            // run().
            service.a().post(connectRunnable)
            source.task
        }
        task.addOnCompleteListener(ReviewFlowListener(instance, activity))
    }
}
