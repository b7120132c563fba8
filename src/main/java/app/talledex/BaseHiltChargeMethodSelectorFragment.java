/*
 * Gives a view-binding fragment Hilt injection for the charge-method selector screen. onAttach
 * wraps the host context, builds the FragmentComponentManager on first use and injects the
 * concrete ChargeMethodSelectorFragment through ChargeMethodSelectorInjector. The same wrapper is
 * returned by getContext and used to clone the layout inflater, so views and lookups resolve
 * against this fragment's component. The wrapper is created after super.onAttach, since it needs
 * the base context, and is never reset afterwards. A shared injected flag keeps the two onAttach
 * overloads from injecting twice.
 */
package app.talledex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telvania.nssacommons.view.BaseBindingFragment;
import com.quadero.subecharge.sube_cards.ChargeMethodSelectorFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class BaseHiltChargeMethodSelectorFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * True when FragmentGetContextFix reports the fix disabled; getContext then returns the
     * wrapper even while the base context is null.
     */
    public boolean contextReady;
    /**
     * Volatile so a thread skipping the lock in generatedComponent never sees a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection across both onAttach overloads, which the framework may both call.
     */
    public boolean injected = false;

    public BaseHiltChargeMethodSelectorFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function3) {
        super(function3);
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the get-context fix is disabled
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        // Covers a getContext call made before onAttach has created the wrapper.
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        // Only the first call creates the wrapper; later calls, including after a detach, reuse
        // it.
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking ensures a single FragmentComponentManager even under concurrent
        // first calls, without locking once it exists.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view model creation through Hilt's fragment factory, with the default factory as
        // the fallback for view models that are not injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Injection happens once; the cast fails with a ClassCastException unless this instance is
        // a ChargeMethodSelectorFragment.
        if (!this.injected) {
            this.injected = true;
            ((ChargeMethodSelectorInjector) generatedComponent()).injectChargeMethodSelectorFragment((ChargeMethodSelectorFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the cloned inflater gives views a context tied to this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // A second attach to a different activity fails here with IllegalStateException, since the
        // stored wrapper still refers to the first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ChargeMethodSelectorInjector) generatedComponent()).injectChargeMethodSelectorFragment((ChargeMethodSelectorFragment) this);
        }
    }
}
