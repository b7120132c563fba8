package app.events

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Bus de eventos de UI respaldado por un MutableSharedFlow.
 */
interface EventBus {
    /**
     * Being mutable, holders can emit or collect on the flow directly, not only through emit or
     * tryEmit.
     */
    val flow: MutableSharedFlow<UiIntent>
    suspend fun emit(intent: UiIntent)
    fun tryEmit(intent: UiIntent): Boolean
}
