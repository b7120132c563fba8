/*
 * Copies each value a flow emits into a MutableValueState while the Lifecycle is at least at the
 * given state. Collection restarts each time the lifecycle comes back to that state and is
 * cancelled when it drops below it.
 */
package app.livedata.bridge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import log.format.MutableValueState
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class FlowLiveDataLauncher(
	private val liveData: Lifecycle,
	private val timeout: Lifecycle.State,
	private val context: CoroutineContext,
	private val flow: Flow<Any>,
) {

	/**
	 * Suspends until the lifecycle is destroyed, because repeatOnLifecycle only returns then.
	 */
	suspend fun launch(value: MutableValueState<Any>) {
		liveData.repeatOnLifecycle(timeout) {
			// An empty context has nothing to switch to, so collection runs in the
			// repeatOnLifecycle block's own context. Any other context is entered with withContext
			// first.
			if (context == EmptyCoroutineContext) {
				flow.collect(LiveDataValueEmitter(value))
			} else {
				withContext(context) {
					flow.collect(ScopedLiveDataValueEmitter(value))
				}
			}
		}
	}

	private class LiveDataValueEmitter<T>(private val liveData: MutableValueState<T>) : FlowCollector<T> {
		override suspend fun emit(value: T) {
			liveData.value = value
		}
	}
	private class ScopedLiveDataValueEmitter<T>(private val liveData: MutableValueState<T>) : FlowCollector<T> {
		override suspend fun emit(value: T) {
			liveData.value = value
		}
	}
}
