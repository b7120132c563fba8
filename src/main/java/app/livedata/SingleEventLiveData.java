/*
 * A MutableLiveData whose observers see each value set on it at most once, tracked by one shared
 * pending flag that setValue raises and the first delivering observer clears.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData<T> extends MutableLiveData<T> {
    public final AtomicBoolean pendingDelivery = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        hasActiveObservers();
        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T t) {
                // each value set is delivered only once
                if (SingleEventLiveData.this.pendingDelivery.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public final void setValue(T t) {
        this.pendingDelivery.set(true);
        super.setValue(t);
    }
}
