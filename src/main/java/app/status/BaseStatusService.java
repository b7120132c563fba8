/*
 * Gives SubeDigitalService its Hilt members: onCreate calls inject, which reaches the service
 * component through generatedComponent. That component comes from a ServiceComponentManager
 * created lazily, once per service, under a lock.
 */
package app.status;

import android.app.Service;

import androidx.annotation.CallSuper;

import com.quadero.subedigital.status.data.service.SubeDigitalService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import statusservice.StatusServiceInjector;

/**
 * Hilt base of SubeDigitalService: the service's fields are injected through the service component
 * once, in onCreate, before super.onCreate() runs.
 */
public abstract class BaseStatusService extends Service implements GeneratedComponentManagerHolder {
    /**
     * Volatile for the double-checked locking in componentManager(). createComponentManager may be
     * overridden to supply another manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @CallSuper
    @Override
    public void onCreate() {
        // A subclass that calls super.onCreate() first sees its injected fields in the rest of its
        // onCreate.
        inject();
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
        if (!injected) {
            // Set before the cast, so a failed injection is not retried by a second inject call.
            injected = true;
            ((StatusServiceInjector) generatedComponent()).injectSubeDigitalService((SubeDigitalService) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
