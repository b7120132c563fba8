/*
 * Supplies dependency injection for a debug-screen fragment. On attach it wraps the host context
 * through Hilt's FragmentComponentManager, then injects the fragment exactly once through
 * DebugScreenInjector, taken from a lazily created component. getContext, the layout inflater and
 * the default ViewModel factory all go through the same manager, so views and ViewModels see the
 * wrapped context. The manager, the context wrapper and the injected flag are shared state that
 * onAttach sets up. Injection casts this to DebugScreenFragment, so any concrete subclass must be
 * that type.
 */
package app.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.telvania.user.debug_screen.DebugScreenFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseDebugScreenFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile, and written only under componentLock, so the double-checked creation in
     * generatedComponent publishes one manager to all threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stops a second injection when onAttach runs again, for example through both overloads or a
     * later reattach.
     */
    public boolean injected = false;

    public BaseDebugScreenFragment() {
    }

    public BaseDebugScreenFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the locked test stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        // The wrapper is built only on the first call, from the context present at that moment,
        // and is reused afterwards.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Records whether the context fix flag is disabled; getContext then keeps handing out
            // the wrapper even after the fragment loses its host context.
            contextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ContextWrapper contextWrapper;
    public boolean contextValid;

    @Override
    public final Context getContext() {
        // Gives null only when the fragment is detached and the flag is not disabled; otherwise it
        // returns the wrapper, building it if needed.
        if (super.getContext() == null && !contextValid) {
            return null;
        } else {
            ensureComponentManager();
            return contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper built on an earlier attach points at the old activity, so attaching to a
        // different activity fails this check instead of injecting stale objects.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        // The flag is set before injecting, so a re-entrant attach during injection does not
        // inject a second time.
        if (!injected) {
            injected = true;
            ((DebugScreenInjector) generatedComponent()).injectDebugScreenFragment((DebugScreenFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((DebugScreenInjector) generatedComponent()).injectDebugScreenFragment((DebugScreenFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a component-aware wrapper makes views inflated by this
        // fragment resolve their context through the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to DefaultViewModelFactories as the fallback, so ViewModels
        // it does not handle are still created the default way.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
