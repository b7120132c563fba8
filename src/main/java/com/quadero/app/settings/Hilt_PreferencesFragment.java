/*
 * Supplies the injection plumbing for PreferencesFragment. Both onAttach overloads first wrap the
 * host Context in a FragmentContextWrapper and then inject the fragment's members, once only,
 * through the component. The component manager is created lazily under a lock and serves both
 * generatedComponent and componentManager. getContext and onGetLayoutInflater hand out the wrapped
 * context, so lookups and inflated views see it.
 */
package com.quadero.app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import oj.b_2;

import xq.a_2;

public abstract class Hilt_PreferencesFragment
    extends b_2
    implements br.b_2 {
  private ContextWrapper componentContext;

  /**
   * Double-checked locking: volatile makes the unlocked first read see a fully built manager, and
   * the second check inside the lock stops two threads from each creating one.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, so this flag keeps members from being set twice.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    // The wrapper is built once; later calls keep the first one even if super.getContext()
    // changes.
    if (componentContext == null) {
      Context parentContext = super.getContext();
      this.componentContext =
          new ViewComponentManager.FragmentContextWrapper(parentContext, this);
      disableGetContextFix = a_2.a(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Inject dependencies into android framework entry points (Activities,
      // Fragments, Services, etc)
      injected = true;
      ((PreferencesFragment_GeneratedInjector) generatedComponent())
          .injectPreferencesFragment((PreferencesFragment) this);
    }
  }

  public br.b_2 componentManager() {
    return componentManagerInternal();
  }

  /**
   * Overridable hook that componentManagerInternal calls at most once to build the manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, when the base context is null, this returns null like the base class does,
    // unless disableGetContextFix is set, in which case it falls through to the wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private boolean disableGetContextFix;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return zq.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @NonNull
  @CallSuper
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a fragment wrapper, so views inflated for this fragment resolve
    // the fragment-scoped context.
    return inflater.cloneInContext(
        new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Ensure that if we have a ContextWrapper that its base is the Activity, not something else.
    cd.a_2.c(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    initializeComponentContext();
    inject();
  }

}
