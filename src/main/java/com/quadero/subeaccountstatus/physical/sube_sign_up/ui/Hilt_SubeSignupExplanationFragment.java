/*
 * Gives SubeSignupExplanationFragment its Hilt wiring. When the fragment attaches, it builds a
 * context wrapper from the host context, caches it and then runs member injection. getContext
 * hands out that cached wrapper instead of the raw context. The layout inflater is cloned onto a
 * wrapper so that inflated views see this fragment's component.
 */
package com.quadero.subeaccountstatus.physical.sube_sign_up.ui;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.quadero.subeaccountstatus.physical.ui.SubeAccountStatusExplanationFragment;

public abstract class Hilt_SubeSignupExplanationFragment extends SubeAccountStatusExplanationFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment has no host context, unless the flag read from that
        // context turns this check off.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void inject() {
        // Both onAttach overloads call this, and setting the flag before injecting turns every
        // later call into a no-op for this instance.
        if (!injected) {
            injected = true;
            ((SubeSignupExplanationFragment_GeneratedInjector) generatedComponent()).injectSubeSignupExplanationFragment((SubeSignupExplanationFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Fails with the message when a cached wrapper belongs to a different activity, which
        // means the same instance was attached to a second host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
