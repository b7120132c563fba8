/*
 * Gives the password recovery fragment its dependencies through Hilt's FragmentComponentManager.
 * The context wrapper is built lazily from the host context, and getContext, both onAttach
 * overloads and the inflater share it. The component is built once under a lock, and inject()
 * works only on the first attach. inject() casts this to NssaPasswordRecoveryFragment, so that is
 * the only subclass it can serve.
 */
package com.quadero.app.settings.passwordsmanagement.nssa;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvania.nssacommons.view.ResourceFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the NSSA password recovery processing screen, in the shape of the other Hilt bases:
 * wraps the context, builds the fragment component once and injects the fragment on first attach.
 */
public abstract class Hilt_NssaPasswordRecoveryFragment extends ResourceFragment<Void> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null, and unless the fix is disabled null is
        // returned instead of building a wrapper around null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // The field is volatile, so once the manager exists a thread skips the lock, and the
        // second check inside the lock stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A second attach to a different activity is rejected, because the wrapper and component
        // were built for the first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public void inject() {
        // Both onAttach overloads may run for one attach, so this flag keeps the fields from being
        // injected twice.
        if (!injected) {
            injected = true;
            ((NssaPasswordRecoveryFragment_GeneratedInjector) generatedComponent()).injectNssaPasswordRecoveryFragment((NssaPasswordRecoveryFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context that wraps the inflater, so they can reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
