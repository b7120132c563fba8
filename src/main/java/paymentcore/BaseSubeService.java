/*
 * componentManager() builds the service's component manager on first use, generatedComponent asks
 * it for the component, and inject casts that component to SubeServiceInjector to fill the
 * TripPaymentService's fields.
 */
package paymentcore;

import android.nfc.cardemulation.HostApduService;

import androidx.annotation.CallSuper;

import com.quadero.subedigital.trippayment.data.service.TripPaymentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import paymentservice.SubeServiceInjector;

/**
 * Hilt base of TripPaymentService (the card-emulation service): the service's fields are injected through the service component
 * once, in onCreate, before super.onCreate() runs.
 */
public abstract class BaseSubeService extends HostApduService implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @CallSuper
    @Override
    public void onCreate() {
        // Injecting first means the subclass's fields are set before HostApduService's own
        // onCreate and any later callback runs.
        inject();
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Double check: only the first thread inside the lock creates the manager, and
                // createComponentManager is the point a subclass can override.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void inject() {
        // Makes a repeated inject call a no-op.
        if (!injected) {
            injected = true;
            ((SubeServiceInjector) generatedComponent()).injectTripPaymentService((TripPaymentService) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
