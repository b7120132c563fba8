/*
 * Runs a status sync every ten seconds until the service stops running and no pending transactions
 * are stored. The condition is checked before each pass, so a stopped service with an empty store
 * never syncs.
 */
package app.status

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.logging.Logger2 as Logger
import com.quadero.subedigital.status.data.service.SubeDigitalService

class PollingLoop(private val service: SubeDigitalService) {
    suspend operator fun invoke(scope: CoroutineScope) {
        Logger.verbose("Service while: STARTING")

        // Keeps syncing while the service runs or stored transactions remain
        while (service.running || service.transactionRepository.pendingDao.getAll().isNotEmpty()) {
            service.runStatusSync()

            Logger.verbose("Service task: EXECUTED")

            delay(10000L)
        }

        Logger.verbose("Service while: FINISHED")
    }
}
