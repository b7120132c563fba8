/*
 * Hilt plumbing for the next-step screen, with every lifecycle override final so subclasses cannot
 * change its order. Each attach checks or creates the wrapped context before injecting, and a
 * repeated attach must be to the same activity. Injection goes through the fragment component cast
 * to NextAppDependantStepFragmentInjector. getContext, the layout inflater and the view-model
 * factory route through that component or its wrapper.
 */
package nextstep;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvania.user.app_dependant_steps.next_step.ui.NextAppDependantStepFragment;

import appupdate.BaseUpdateLayoutView;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the app-dependant next-step screen, in the shape of BaseHiltNextStepFragment: wraps
 * the context, builds the fragment component once and injects
 * the fragment on first attach.
 */
public abstract class ProcessStepFragment<DataType> extends BaseUpdateLayoutView<DataType> implements GeneratedComponentManager {
    /**
     * Null until the first attach or getContext call, then kept for the fragment's whole life.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the result of the get-context-fix check, not whether the wrapper exists; true means
     * the fix is disabled, so getContext keeps answering with the wrapper after detaching.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so the two onAttach overloads of one attach inject only once.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the get-context fix is disabled
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    /**
     * Both values are set together and only on the first call; later calls keep the first wrapper
     * even if the base context has changed.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: one manager per fragment, with no lock
        // taken after it exists.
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
        // Lets view models obtained through this fragment be built by Hilt, falling back to the
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The cast below only holds when the concrete subclass is NextAppDependantStepFragment.
        if (!this.injected) {
            this.injected = true;
            ((NextAppDependantStepFragmentInjector) generatedComponent()).injectNextAppDependantStepFragment((NextAppDependantStepFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views inflated for this screen can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Compared before ensureComponentContext runs, so an earlier wrapper is tested against the
        // new activity instead of being overwritten.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((NextAppDependantStepFragmentInjector) generatedComponent()).injectNextAppDependantStepFragment((NextAppDependantStepFragment) this);
        }
    }
}
