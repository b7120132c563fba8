/*
 * Adds Hilt field injection to a LoadingResourceFragment with type arguments Void and String and
 * the password recovery email binding. On attach it wraps the base context once, then injects the
 * NssaPasswordRecoveryEmailFragment subclass through a component manager that is created lazily
 * under a lock. getContext(), the layout inflater and the default ViewModel factory all hand out
 * objects tied to that same manager.
 */
package com.quadero.app.settings.passwordsmanagement.nssa;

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

import com.quadero.app.databinding.FragmentNssaPasswordRecoveryEmailBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_NssaPasswordRecoveryEmailFragment extends LoadingResourceFragment<Void, String, FragmentNssaPasswordRecoveryEmailBinding> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked check in componentManager() never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * This stays false until the wrapper is first built, so before attach a null base context
     * makes getContext() return null.
     */
    private boolean disableGetContextFix;
    private boolean injected;

    public Hilt_NssaPasswordRecoveryEmailFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends FragmentNssaPasswordRecoveryEmailBinding> inflate) {
        super(inflate);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * The body runs only once: later calls, even after a reattach, keep the first wrapper and
     * flag.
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
        // Double-checked locking: after the first creation no lock is taken, and two racing
        // threads still end up with one manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With the fix on, a detached fragment reports null; with it off, the wrapper built
        // earlier is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is raised before the call, so reentry cannot inject twice. The casts throw
            // ClassCastException unless the component implements the injector and this is a
            // NssaPasswordRecoveryEmailFragment.
            this.injected = true;
            ((NssaPasswordRecoveryEmailFragment_GeneratedInjector) generatedComponent()).injectNssaPasswordRecoveryEmailFragment((NssaPasswordRecoveryEmailFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // AndroidX's onAttach(Context) also calls onAttach(Activity) when an activity hosts the
        // fragment, so by this point the wrapper and injection may already exist and these calls
        // do nothing.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Only a repeat attach is checked, because the wrapper is read before it is built. On a
        // repeat attach the wrapper must point to the same activity, or an IllegalStateException
        // is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
