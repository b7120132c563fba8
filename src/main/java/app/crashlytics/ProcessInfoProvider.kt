/*
 * Builds crash-report process records from the ActivityManager's list of running processes,
 * keeping only the processes that share this app's uid. getCurrentProcessInfo reuses
 * getRunningProcessInfos and picks the entry whose pid equals Process.myPid(). When no entry
 * matches, it builds a fallback record itself.
 */
package app.crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import app.crashlytics.report.ProcessDetails
import app.crashlytics.report.ProcessDetailsValue

internal object ProcessInfoProvider {

    fun getRunningProcessInfos(context: Context): ArrayList<ProcessDetails>{
        val appInfo = context.applicationInfo
        val appUid = appInfo.uid
        val appProcessName = appInfo.processName

        // The safe cast gives null if the service is not an ActivityManager. A null manager or a
        // null process list falls back to an empty list, so the result is empty rather than an
        // error.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val processesInfo: List<ActivityManager.RunningAppProcessInfo?> = activityManager?.runningAppProcesses ?: emptyList()

        // Null entries are dropped. A process is marked default when its name equals the
        // application's manifest process name, and entries keep the ActivityManager's order.
        val processesInfoFiltered = processesInfo
            .filterNotNull()
            .filter { it.uid == appUid }
            .map { ProcessDetailsValue.Builder()
                .setProcessName(it.processName)
                .setPid(it.pid)
                .setImportance(it.importance)
                .setDefaultProcess(it.processName == appProcessName)
                .build() }

        return ArrayList(processesInfoFiltered)
    }

    fun getCurrentProcessInfo(context: Context): ProcessDetails{
        val currentPid = Process.myPid()
        // The fallback takes its name from Process.myProcessName on API 33 and up, from
        // Application.getProcessName on API 28 to 32, and is empty below that; its importance is 0
        // and it is not marked default.
        return getRunningProcessInfos(context).find { it.pid == currentPid } ?: ProcessDetailsValue.Builder()
            .setProcessName(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    Process.myProcessName()
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    Application.getProcessName() ?: ""
                else ""
            )
            .setPid(currentPid)
            .setImportance(0)
            .setDefaultProcess(false)
            .build()
    }
}
