/*
 * Adds dependency injection to a BaseBindingFragment subclass. A FragmentComponentManager is built
 * lazily and once, and it yields the component that inject() casts to
 * TransferBenefitExplanationFragment2_GeneratedInjector to fill in the fragment. Both onAttach
 * overloads first wrap the host context and then inject. getContext and onGetLayoutInflater hand
 * out ViewComponentManager.FragmentContextWrapper instances tied to this fragment, so views and
 * context lookups can reach its component. getDefaultViewModelProviderFactory sends ViewModel
 * creation through ViewModelFactories.
 */
package com.quadero.app.benefits.transfer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import binding.LayoutBinding;

import checks.StateChecks;

import com.telvania.nssacommons.view.BaseBindingFragment;

import component.ComponentHolder;

import contextfix.GetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import factories.ViewModelFactories;

import functions.TriFunction;

public abstract class Hilt_TransferBenefitExplanationFragment2<DataType, ErrorType, VB extends LayoutBinding> extends BaseBindingFragment<DataType, ErrorType, VB> implements ComponentHolder {
    private ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in getOrCreateComponentManager sees a manager that
     * another thread has fully published.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Read from the host context the first time the wrapper is built. While it is false,
     * getContext returns null whenever the superclass has no context.
     */
    private boolean disableGetContextFix;
    /**
     * Makes inject run its body at most once per instance, even though both onAttach overloads
     * call it.
     */
    private boolean injected;

    /**
     * getOrCreateComponentManager calls this under the lock, and only when no manager exists yet.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public Hilt_TransferBenefitExplanationFragment2(TriFunction<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public ComponentHolder componentManager() {
        return getOrCreateComponentManager();
    }

    /**
     * This is double-checked locking. The outer check skips the lock once a manager exists. The
     * inner check stops two threads that both saw null from each creating a manager.
     */
    public final FragmentComponentManager getOrCreateComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    /**
     * The first wrapper is kept for good, even if the superclass context later changes, which is
     * why onAttach(Activity) compares activities.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = GetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The check fails only when a wrapper already exists and its activity differs from the one
        // now attaching. On the first attach the wrapper is null, so the check passes.
        if (!(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            z = false;
        }
        StateChecks.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach the fragment has no context unless the fix is disabled
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater gives inflated views a context wrapped around this fragment instead
        // of the plain inflater's context.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so if injection throws, a later attach
            // does not try again.
            this.injected = true;
            ((TransferBenefitExplanationFragment2_GeneratedInjector) generatedComponent()).injectTransferBenefitExplanationFragment2((TransferBenefitExplanationFragment2) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback that ViewModelFactories wraps.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
