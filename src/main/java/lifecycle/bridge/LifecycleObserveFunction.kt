/*
 * Invoking this function subscribes a FlowObserver that wraps the given MutableState to the
 * LiveData for the owner's lifecycle. It returns an ObserverDisposable holding that same observer,
 * so disposing removes exactly that subscription.
 */
package lifecycle.bridge

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import log.format.EffectContext
import log.format.MutableState

class LifecycleObserveFunction(val liveData: LiveData<Any?>,
                               val owner: LifecycleOwner,
                               val flow: MutableState<Any?>) : (EffectContext) -> ObserverDisposable {

    override fun invoke(effectContext: EffectContext): ObserverDisposable {
        val observer = FlowObserver(flow)
        liveData.observe(owner, observer)
        return ObserverDisposable(liveData, observer)
    }
}
