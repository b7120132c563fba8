/*
 * Application base that owns the root Hilt component and injects the application into it at
 * startup. The component manager receives a supplier that builds the singleton component with an
 * ApplicationContextModule wrapping this application. The manager calls that supplier when the
 * component is first needed. onCreate runs hiltInternalInject before the framework's onCreate, and
 * the injected flag limits injection to one run.
 */
package com.quadero.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SubeApp extends Application implements GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentManager;
    private boolean injected;

    public Hilt_SubeApp() {
        this.injected = false;
        // The supplier runs only when the manager asks for the component, so its use of
        // Hilt_SubeApp.this happens after construction has finished.
        this.componentManager = new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public Object get() {
                return DaggerSubeApp_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(Hilt_SubeApp.this)).build();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public ApplicationComponentManager componentManager() {
        return getComponentManager();
    }

    public final ApplicationComponentManager getComponentManager() {
        return this.componentManager;
    }

    public void hiltInternalInject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SubeApp_GeneratedInjector) generatedComponent()).injectSubeApp((SubeApp) this);
    }

    @Override
    public void onCreate() {
        // Injecting first means the fields are set before Application.onCreate runs, and before
        // any subclass code placed after its super call.
        hiltInternalInject();
        super.onCreate();
    }
}
