/*
 * Adds Hilt dependency injection to a loading-resource fragment whose view binding comes from the
 * inflater function passed to the constructor. On attach it wraps the host context in a fragment
 * component context, creates the FragmentComponentManager lazily and injects the concrete
 * CardsToChargeFragment. getContext and onGetLayoutInflater hand out wrapped contexts so that
 * lookups and inflated views reach this fragment's component. ensureComponentContext must run
 * after super.onAttach, because it reads super.getContext(). The injected flag shares state
 * between both onAttach overloads so injection runs once per instance.
 */
package app.talledex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telvania.nssacommons.view.LoadingResourceFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class BaseHiltCardsToChargeFragment<DataType, ErrorType, VB extends ViewBinding> extends LoadingResourceFragment<DataType, ErrorType, VB> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Holds the result of the get-context-fix flag; when true, getContext keeps returning the
     * wrapper even after the base context has gone null.
     */
    public boolean contextReady;
    /**
     * Volatile so the unlocked first read in generatedComponent sees a manager that is fully built
     * by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so whichever runs first injects and the other skips.
     */
    public boolean injected = false;

    public BaseHiltCardsToChargeFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function3) {
        super(function3);
    }

    /**
     * Builds the wrapper once per instance and never clears it, so the first host context it sees
     * is kept for the fragment's life.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids taking the lock on every call, and the
        // inner check stops two threads that both saw null from creating two managers.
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
    public final Context getContext() {
        // Returns null while detached, unless the get-context fix is disabled
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        // Past the guard, the wrapper is built lazily if getContext is called before onAttach has
        // done it.
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-injected view models can be created for this fragment,
        // while other view models fall back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The cast requires the runtime instance to be a CardsToChargeFragment; any other subclass
        // fails here with a ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((CardsToChargeInjector) generatedComponent()).injectCardsToChargeFragment((CardsToChargeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context so views inflated for this fragment can
        // reach its component rather than only the activity's.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper hiltContextWrapper = this.componentContext;
        // If a wrapper already exists, it must belong to the same activity; reattaching to a
        // different activity throws IllegalStateException, because the kept wrapper would point at
        // the old one.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((CardsToChargeInjector) generatedComponent()).injectCardsToChargeFragment((CardsToChargeFragment) this);
        }
    }
}
