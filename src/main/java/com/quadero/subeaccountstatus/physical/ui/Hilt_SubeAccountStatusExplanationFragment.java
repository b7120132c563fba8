/*
 * Base for SubeAccountStatusExplanationFragment that ties a Fragment to a Hilt component. A
 * FragmentComponentManager is created lazily under a lock and serves generatedComponent(). On
 * attach, the fragment wraps its host context once and then asks that component to inject it a
 * single time. getContext, the layout inflater and the default ViewModel factory all go through
 * Hilt, so views and ViewModels resolve their dependencies from this component.
 */
package com.quadero.subeaccountstatus.physical.ui;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SubeAccountStatusExplanationFragment extends Fragment implements GeneratedComponentManager {
    /**
     * volatile so that the unlocked first read in getComponentManager sees a fully built manager
     * that another thread published.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    public Hilt_SubeAccountStatusExplanationFragment() {
        componentManagerLock = new Object();
    }

    public Hilt_SubeAccountStatusExplanationFragment(int contentLayoutId) {
        super(contentLayoutId);
        componentManagerLock = new Object();
    }

    /**
     * Does work only while componentContext is null, so the wrapper and the fix flag come from the
     * first call and are reused after that.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Public and non-final so a subclass can supply its own manager; getComponentManager calls it
     * at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from building two managers.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this fragment and the framework's default factory to Hilt, which returns the
        // factory used for this fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SubeAccountStatusExplanationFragment_GeneratedInjector) generatedComponent()).injectSubeAccountStatusExplanationFragment((SubeAccountStatusExplanationFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Fails with the message if a wrapper is already cached for another activity, meaning the
        // instance was kept and then reattached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
