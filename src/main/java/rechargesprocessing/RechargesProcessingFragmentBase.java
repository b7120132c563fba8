/*
 * Turns CardFragment callbacks into this screen's steps: setupObservers calls observeViewModel, a
 * result goes to navigateToSuccess and an error to navigateToError. On attach it wraps the context
 * and builds the Hilt fragment component lazily. It then injects the fragment once through
 * RechargesNavInjector. getContext and the layout inflater hand out the wrapper, so views and view
 * models reach that component.
 */
package rechargesprocessing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.quadero.subecardinteraction.commands.recharges.model.RechargesResult;
import com.quadero.subecheckandapplycharges.commands.recharges.ui.processing.RechargesProcessingFragment;

import app.card.CardFragment;
import cardmodel.CardModel;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * The recharges processing screen's base: a card screen (CardFragment) whose result and error go to
 * navigateToSuccess and navigateToError, with the same Hilt wiring as the other fragment bases.
 */
public abstract class RechargesProcessingFragmentBase extends CardFragment<RechargesResult> implements GeneratedComponentManager {
    /**
     * Built once from the first attached context and reused afterwards.
     */
    private ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper even after super.getContext() has gone
     * null.
     */
    private boolean contextWrapperReady;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads inject, and this flag lets only the first one do it.
     */
    private boolean injected = false;

    public abstract void observeViewModel();

    public abstract void navigateToError(String errorMessage);

    public abstract void navigateToSuccess(CardModel result);

    @Override
    public void setupObservers() {
        observeViewModel();
    }

    @Override
    public void showResult(RechargesResult result) {
        // The recharge result is handed on as the CardModel that navigateToSuccess takes.
        navigateToSuccess(result);
    }

    @Override
    public void showError(String errorMessage) {
        navigateToError(errorMessage);
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.getContext() because this class's getContext calls back into this method.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!this.injected) {
            // Set before the call, so a second attach skips injection even if the first one threw
            // partway.
            this.injected = true;
            ((RechargesNavInjector) generatedComponent()).injectRechargesProcessingFragment((RechargesProcessingFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Outer check skips the lock once the manager exists; inner check keeps a single manager
        // when two threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Detached and without the flag, behaves like a plain fragment and returns null.
        if (super.getContext() == null && !this.contextWrapperReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so view models obtained through ViewModelProvider
        // can be injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // The superclass attaches first, so super.getContext() is set before the wrapper is built.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper kept from an earlier attach must point at this same activity; otherwise the
        // state check throws.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone's context is a wrapper around the inflater, so inflated views can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
