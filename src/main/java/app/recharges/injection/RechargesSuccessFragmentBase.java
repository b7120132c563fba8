/*
 * Sets up dependency injection for the recharge success fragment when it attaches. The host
 * context is wrapped once and the component manager is created lazily under a lock. The fragment
 * is then injected a single time through RechargesSuccessFragmentInjector. Wrapped contexts are
 * returned from getContext and onGetLayoutInflater, and the default view model factory is wrapped
 * with the library's fragment factory.
 */
package app.recharges.injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.quadero.subecheckandapplycharges.commands.recharges.ui.success.RechargesSuccessFragment;

import balanceresult.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class RechargesSuccessFragmentBase extends BaseFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextWrapperReady;
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock for creating componentManager once; together with the volatile field and the second
     * null check it stops two threads from each building a manager.
     */
    public final Object componentLock = new Object();
    /**
     * Ensures injection happens once even if both onAttach overloads run.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // The cast requires createContextWrapper to return a FragmentContextWrapper; any other
            // type throws ClassCastException here.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When this flag is true, getContext keeps returning the cached wrapper after the host
            // context becomes null.
            this.contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Nullable
    @Override
    public final Context getContext() {
        // The flag starts false, so before the first attach the method returns null instead of
        // creating a wrapper around a null context.
        if (super.getContext() == null && !this.contextWrapperReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The cast means only RechargesSuccessFragment may extend this base; any other subclass
        // throws ClassCastException at injection.
        if (!this.injected) {
            this.injected = true;
            ((RechargesSuccessFragmentInjector) generatedComponent()).injectRechargesSuccessFragment((RechargesSuccessFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper built from the original inflater and this
        // fragment, so inflated views get that context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // A wrapper left over from an earlier attach must resolve to the same activity; otherwise
        // checkState throws.
        if (!(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity)) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((RechargesSuccessFragmentInjector) generatedComponent()).injectRechargesSuccessFragment((RechargesSuccessFragment) this);
        }
    }
}
