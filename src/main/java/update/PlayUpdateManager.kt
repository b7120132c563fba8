/*
 * Implements AppUpdateManager on top of a PlayCoreUpdateManager. requestUpdateInfo returns a Task
 * that completes later: it posts a RequestInfoTask, holding the TaskCompletionSource that the
 * request fulfils, onto the service's handler. If there is no service, it fails at once.
 * startUpdateFlow launches the pending intent chosen by the options through an activity-result
 * launcher, at most once per AppUpdateInfo.
 */
package update

import activityresult.ActivityResultLauncher
import activityresult.UpdateActivityResult
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallException
import playcore.PlayCoreLogger
import playcore.RequestInfoTask

class PlayUpdateManager(val updateManager: PlayCoreUpdateManager, val context: Context) : AppUpdateManager {

    init {
        Handler(Looper.getMainLooper())
    }

    override fun requestUpdateInfo(): Task<AppUpdateInfo> {
        val packageName = context.packageName
        val logger = PlayCoreUpdateManager.logger
        val service = updateManager.service
        // A null service fails the task immediately with InstallException(-9). It logs onError
        // only when the PlayCore tag is loggable at level 6, which is Log.ERROR.
        if (service == null) {
            val args = arrayOf<Any>(-9)
            if (Log.isLoggable("PlayCore", 6)) {
                PlayCoreLogger.logError(logger.tag, "onError(%d)", args)
            }
            return Tasks.forException(InstallException(-9))
        }
        logger.info("requestUpdateInfo(%s)", packageName)
        val source = TaskCompletionSource<AppUpdateInfo>()
        val request = UpdateInfoRequest(updateManager, source, packageName, source)
        // The request runs on the service's handler and completes the task
        service.handler().post(RequestInfoTask(service, source, source, request))
        return source.task
    }

    override fun startUpdateFlow(
        updateInfo: AppUpdateInfo?, launcher: ActivityResultLauncher<UpdateActivityResult>?, options: AppUpdateOptions
    ): Boolean {
        return if (updateInfo == null || launcher == null || updateInfo.pendingIntent(options) == null || updateInfo.flowStarted) {
            false
        } else {
            // Set before the launch, so any later call with this same AppUpdateInfo returns false.
            updateInfo.flowStarted = true
            launcher.launch(
                UpdateActivityResult(
                    updateInfo.pendingIntent(options).intentSender, null, 0, 0
                )
            )
            true
        }
    }

}
