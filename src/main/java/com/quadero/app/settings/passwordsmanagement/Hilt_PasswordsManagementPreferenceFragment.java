/*
 * Lets Hilt inject PasswordsManagementPreferenceFragment on top of PreferenceFragmentCompat. On
 * attach it wraps the host context in a ContextWrapper tied to this fragment, then injects once
 * through the component that lazyComponentManager builds on first use. getContext and
 * onGetLayoutInflater return that wrapper in place of the raw context. The default ViewModel
 * factory is Hilt's, which wraps the inherited one.
 */
package com.quadero.app.settings.passwordsmanagement;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * This fragment should be extended by fragments that want to be injected.
 */
public abstract class Hilt_PasswordsManagementPreferenceFragment extends PreferenceFragmentCompat implements GeneratedComponentManager {
  private ContextWrapper componentContext;
  private final Object componentManagerLock = new Object();
  private volatile FragmentComponentManager componentManager;

  private boolean disableGetContextFix;

  /**
   * Both onAttach overloads call inject, and this flag keeps member injection to one run per
   * instance.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  /**
   * Override {@link #createComponentManager()} to make a new ComponentManager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no attach yet the flag is false, so null is returned as a plain fragment would return
    // it; after detach, the old wrapper comes back only when the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
          this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The cast fails with ClassCastException unless this object is a
      // PasswordsManagementPreferenceFragment.
      injected = true;
      ((PasswordsManagementPreferenceFragment_GeneratedInjector) generatedComponent()).injectPasswordsManagementPreferenceFragment(((PasswordsManagementPreferenceFragment) this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // androidx's Fragment.onAttach(Context) calls onAttach(Activity) when the host has an
    // activity, so the next two calls usually find their work done.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Clones the inflater into a context wrapper that carries this fragment's component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the lazily initialized {@link #componentManager}.
   */
  public final FragmentComponentManager lazyComponentManager() {
    // The volatile field and the second check under the lock make concurrent first calls create a
    // single manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A null wrapper means this is the first attach; otherwise the wrapped activity must be the
    // same one, or the check fails.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
