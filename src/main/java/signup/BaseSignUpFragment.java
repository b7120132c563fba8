/*
 * Gives the sign-up form fragment its Hilt plumbing: one context wrapper built from the first
 * attached context, a fragment component manager created lazily under a lock, and a single
 * injection. Both onAttach overloads call ensureContext and then inject, and the injected flag
 * limits injection to the first call. The Activity overload also refuses a second attach to a
 * different activity. getContext and the layout inflater hand out wrappers that reach the
 * fragment's component, and view models come from Hilt's fragment factory wrapped around the
 * default one.
 */
package signup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import com.telvania.nssacommons.view.LoadingResourceFragment;
import com.telvania.user.sign_up.ui.SignUpFormFragment;
import app.signup.viewmodel.InputFieldErrorMessages;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of the sign-up form (generated shape): a loading/result screen whose success carries
 * nothing and whose error carries the per-field messages. Injection casts this to
 * SignUpFormFragment.
 */
public abstract class BaseSignUpFragment<VB extends ViewBinding> extends LoadingResourceFragment<Void, InputFieldErrorMessages, VB> implements GeneratedComponentManager {
    /**
     * Built on first need from the attached context and kept from then on; getContext returns it
     * in place of the raw context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when it is true, getContext still
     * returns the wrapper while the fragment is detached.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseSignUpFragment( Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingFactory) {
        super(bindingFactory);
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        ensureContext();
        // The flag is set before the call, so whichever overload runs second for the same attach
        // skips injection.
        if (!injected) {
            injected = true;
            ((SignUpFragmentInjector) generatedComponent()).injectSignUpFormFragment((SignUpFormFragment) this);
        }
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapper that reaches the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is built only once, so an attach to another activity would leave it pointing
        // at the first one; this check throws instead.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((SignUpFragmentInjector) generatedComponent()).injectSignUpFormFragment((SignUpFormFragment) this);
        }

    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field, so concurrent callers share one component
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

}
