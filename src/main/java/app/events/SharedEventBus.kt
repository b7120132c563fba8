/*
 * Implements EventBus over a single MutableSharedFlow that replays the last 16 intents to each new
 * collector and buffers one more beyond that, so tryEmit can succeed without suspending while
 * space remains.
 */
package app.events

import kotlinx.coroutines.flow.MutableSharedFlow

class SharedEventBus : EventBus {
    private val _flow = MutableSharedFlow<UiIntent>(replay = 16, extraBufferCapacity = 1)
    override val flow: MutableSharedFlow<UiIntent> = _flow
    override suspend fun emit(intent: UiIntent) = _flow.emit(intent)
    override fun tryEmit(intent: UiIntent) = _flow.tryEmit(intent)
}
