package com.quadero.app;

import Be.b_2;

import android.app.Application;

import app.di.e_2;

import ze.a_2;

public abstract class Hilt_SubeApp extends Application implements b_2 {
    private final ye.d_2 componentManager;
    private boolean injected;

    public Hilt_SubeApp() {
        this.injected = false;
        // The callback builds the singleton component with this application as its context module.
        this.componentManager = new ye.d_2(new e_2() {
            @Override
            public Object get() {
                return DaggerSubeApp_HiltComponents_SingletonC.builder().applicationContextModule(new a_2(Hilt_SubeApp.this)).build();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public b_2 componentManager() {
        return getComponentManager();
    }

    public final ye.d_2 getComponentManager() {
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
        // Injection precedes super.onCreate(), so a subclass that calls super.onCreate() first
        // already has its fields set.
        hiltInternalInject();
        super.onCreate();
    }
}
