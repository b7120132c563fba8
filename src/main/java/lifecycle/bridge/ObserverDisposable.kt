/*
 * Unsubscribes its one FlowObserver from the stored LiveData when dispose is called.
 */
package lifecycle.bridge

import androidx.lifecycle.LiveData
import log.format.DisposableResult

class ObserverDisposable(
        val owner: LiveData<Any?>,
        val observer: FlowObserver
) : DisposableResult {
    override fun dispose() {
        owner.removeObserver(observer)
    }
}
