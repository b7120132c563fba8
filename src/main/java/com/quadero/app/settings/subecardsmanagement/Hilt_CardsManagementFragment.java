/*
 * Adds Hilt field injection to a LoadingResourceFragment and passes its DataType, ErrorType and VB
 * parameters straight through. Attaching creates a context wrapper once, then injects the
 * CardsManagementFragment subclass through a lazily built FragmentComponentManager. The wrapper,
 * the cloned layout inflater and the default ViewModel factory all lead back to that same manager.
 */
package com.quadero.app.settings.subecardsmanagement;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.telvania.nssacommons.view.LoadingResourceFragment;

import kotlin.jvm.functions.Function3;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_CardsManagementFragment<DataType, ErrorType, VB extends ViewBinding> extends LoadingResourceFragment<DataType, ErrorType, VB> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Written once under componentManagerLock; volatile makes that write visible to the lock-free
     * read.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean disableGetContextFix;
    /**
     * Guards inject() so that attaching through both onAttach overloads does not inject twice.
     */
    private boolean injected;

    public Hilt_CardsManagementFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super(inflate);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Does nothing once the wrapper exists; the fix flag is captured from the same base context at
     * that moment.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // The lock is taken only while the manager is still null, and the second check inside
        // stops a duplicate creation.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Public and non-final, so this is the one place to supply a different manager;
     * componentManager() calls it only while no manager is stored.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // A null base context yields null unless the fix is disabled; in that case the wrapper is
        // built or reused anyway.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds view models bound through Hilt and delegates the rest to the
        // default factory given here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set first. The component must implement
            // CardsManagementFragment_GeneratedInjector and this must be a
            // CardsManagementFragment, or the cast fails.
            this.injected = true;
            ((CardsManagementFragment_GeneratedInjector) generatedComponent()).injectCardsManagementFragment((CardsManagementFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a wrapper around the inflater's context that is tied to this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeComponentContext(), so a first attach always passes. On later
        // attaches, the existing wrapper's activity must be this activity.
        ContextWrapper contextWrapper = this.componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
