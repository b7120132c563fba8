package com.quadero.app.settings.subecardsmanagement;

import Be.b_2;
import Be.c_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.telvania.nssacommons.view.LoadingResourceFragment;

import kotlin.jvm.functions.Function3;

import app.di.f_2;
import app.di.i_2;

/**
 * inject() casts this to CardsManagementFragment, so only that subclass may extend this class.
 */
public abstract class Hilt_CardsManagementFragment<DataType, ErrorType, VB extends j3.a_2> extends LoadingResourceFragment<DataType, ErrorType, VB> implements b_2 {
    private ContextWrapper componentContext;
    private volatile f_2 componentManager;
    private final Object componentManagerLock;
    private boolean disableGetContextFix;
    private boolean injected;

    public Hilt_CardsManagementFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super(inflate);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        // Built once; later base contexts never replace the first wrapper or flag.
        if (this.componentContext == null) {
            this.componentContext = new i_2.a_2(super.getContext(), this);
            this.disableGetContextFix = ue.a_2.a(super.getContext());
        }
    }

    @Override // Be.b_2
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final f_2 componentManager() {
        // The volatile field plus a second check under the lock yields exactly one manager across
        // threads.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before any attach the flag is still false, so null is returned instead of building a
        // wrapper from a null base context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xe.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // This guard matters because both onAttach overloads call inject(), and onAttach(Context)
        // normally calls onAttach(Activity).
        if (!this.injected) {
            this.injected = true;
            ((CardsManagementFragment_GeneratedInjector) generatedComponent()).injectCardsManagementFragment((CardsManagementFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context built from the original inflater and this fragment.
        return inflater.cloneInContext(new i_2.a_2(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeComponentContext(), so a first attach always passes. On later
        // attaches, f_2.b of the existing wrapper must be this activity.
        ContextWrapper contextWrapper = this.componentContext;
        c_2.a(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
