/*
 * Polls the card state every 10 seconds for as long as the owner's syncJob is active. Each tick
 * refreshes card data inside the repository's IO context and picks a branch from the resulting
 * state. Depending on that state, it may fetch fresh data from the backend. It then tries to send
 * pending transactions when connected. lastKnownState persists across ticks so that a repeated
 * non-updatable state of the same class is fetched only until one fetch succeeds.
 */
package app.cytevo

import app.activity.ActivityHolder
import app.livedata.SuccessResult
import app.logging.Logger2
import com.quadero.subedigital.common.data.model.SubeDigitalData
import kotlinx.coroutines.delay
import draviTra.DraviTraRepository

class ContinuousCheck(private val owner: DigitalCheckDeps) {

    suspend fun run() {
        Logger2.verbose("Digital SUBE continuous check: STARTED")

        var currentState: SubeDigitalData? = null
        var lastKnownState: SubeDigitalData? = null

        val dataRepository = owner.digitalDataRepository

        // Comparing with true makes a null syncJob end the loop, so the check only runs while the
        // owner's job exists and is active.
        while (true == owner.syncJob?.isActive) {
            Logger2.verbose("Digital SUBE continuous check: TICK")
            Logger2.verbose("Estado Conexion    = ${owner.systemUtils.isConnected()}")
            Logger2.verbose("Estado Visibilidad = ${ActivityHolder.currentActivity.value != null}")

            dataRepository.runInIoContext {
                // Ejecutar verificacion de ESTADO SUBE Digital cada 10 segundos
                currentState = dataRepository.refreshCardData().value
                // The first matching branch wins. ThresholdReached and Expired are therefore
                // tested before the general Usable branch, and the else branch takes every
                // remaining state, including null.
                when (val state = currentState) {
//                    Estado desconocido, intentar en el proximo ciclo
                    is SubeDigitalData.Unknown -> {}
                    is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Usable.ThresholdReached,
                    is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Expired -> {
                        // The refresh below runs only when there is a connection, an activity is
                        // visible and the last update check for this version code (212) asked for
                        // no update.
                        val currentVersion = owner.updateVersionRepository.fallbackMandatoryUpdate(212)
//                                        Hay conexion, la app esta abierta y la version NO esta desactualizada,
//                                        ejecutar refresh de saldo para actualizar desde el backend
                        if (
                            owner.systemUtils.isConnected() &&
                            null != ActivityHolder.currentActivity.value &&
                            false == currentVersion.needsUpdate
                        ) {
                            // This refresh is not recorded in lastKnownState, so it repeats on
                            // every tick while all three conditions hold. Its result is ignored.
                            dataRepository.fetchDraviTraV6(null)
                        }
                    }
                    is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Usable -> {

                    }
                    else -> {
                        Logger2.verbose("Estado No Actualizable")
                        // Classes are compared, not values. Two ticks in the same state class but
                        // with different card data do not trigger a second fetch once
                        // lastKnownState is set.
                        if (lastKnownState?.let { it::class.java } == state!!::class.java) {
//                                            Mismo estado conocido, no actualizar
                        } else {
                            dataRepository.fetchDraviTraV6(null)
                                .takeIf { it is SuccessResult }
                                ?.let {
                                    // It is set only on SuccessResult, so a failed fetch leaves
                                    // the old value and the fetch is retried on the next tick.
                                    lastKnownState = currentState
                                }
                        }
                    }
                }
            }

            // Sending runs on every connected tick, whatever branch the card state took above.
            if (owner.systemUtils.isConnected()) {
                Logger2.verbose("Hay conexión intento enviar Transacciones")
                val resultadoEnvio = dataRepository.sendPendingTransactions()
                Logger2.verbose("resultadoEnvio = $resultadoEnvio")
            } else {
                // pendingSyncInProgress is only logged here; it does not affect whether sending is
                // skipped.
                Logger2.verbose("Conexion = ${owner.systemUtils.isConnected()} && Pendientes = ${DraviTraRepository.pendingSyncInProgress}, se omite intento envio de Transacciones")
            }

            Logger2.verbose("Digital SUBE continuous check: LOOP END <-------- ")
            // 10 * 1000 ms = 10 s. delay is cancellable, so cancelling syncJob ends the wait here
            // and the loop exits.
            delay(10 * 1000)
        }

        Logger2.verbose("Digital SUBE continuous check: STOPPED")
    }

}
