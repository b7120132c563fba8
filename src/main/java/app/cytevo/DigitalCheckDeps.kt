package app.cytevo

import android.content.Context
import app.user3.EncryptedUserPrefs
import app.version.SystemUtils
import app.updateversion.UpdateVersionAppRepository
import draviTra.DraviTraRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DigitalCheckDeps(
    context: Context,
    userInfo: EncryptedUserPrefs,
    subeDigitalDataRepository: DraviTraRepository,
    systemUtils: SystemUtils,
    updateVersionAppRepository: UpdateVersionAppRepository
) {

    val digitalDataRepository = subeDigitalDataRepository
    val systemUtils = systemUtils
    val updateVersionRepository = updateVersionAppRepository
    /**
     * ContinuousCheck.run loops only while this is set and active.
     */
    var syncJob: Job? = null

    /**
     * Starts the check every 10 s (ContinuousCheck) on an IO coroutine, unless one is running. The
     * job is stored before it starts, so the loop finds it active from its first tick.
     */
    fun run() {
        if (true == syncJob?.isActive) return
        val job = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
            ContinuousCheck(this@DigitalCheckDeps).run()
        }
        syncJob = job
        job.start()
    }

    /**
     * Cancels the check; its loop ends at the next tick or during its 10 s wait.
     */
    fun stop() {
        syncJob?.cancel()
    }
}
