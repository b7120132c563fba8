/*
 * Lets Hilt inject MainCardSelectionFragment while keeping LoadingResourceFragment's layout
 * binding. Attaching wraps the host context in a ContextWrapper tied to this fragment, then
 * injects once through a component that lazyComponentManager creates on first use. getContext and
 * onGetLayoutInflater hand out that wrapper instead of the raw context. ViewModel lookups go
 * through Hilt's factory, which wraps the inherited one.
 */
package com.quadero.app.settings.maincardselection.ui;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import com.telvania.nssacommons.view.LoadingResourceFragment;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.Unit;

/**
 * This fragment should be extended by fragments that want to be injected.
 */
public abstract class Hilt_MainCardSelectionFragment<VB extends ViewBinding> extends LoadingResourceFragment<Unit, String, VB> implements GeneratedComponentManager {
  /**
   * Built from the first attach context and kept afterwards; onAttach(Activity) rejects a later
   * attach to a different activity.
   */
  private ContextWrapper componentContext;
  private final Object componentManagerLock = new Object();
  private volatile FragmentComponentManager componentManager;

  /**
   * Read when the wrapper is built; decides what getContext returns once the fragment has lost its
   * own context.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  public Hilt_MainCardSelectionFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindLayout) {
    super(bindLayout);
  }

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
    // Before any attach the flag is still false, so null comes back as it would from a plain
    // fragment; after detach, the old wrapper is returned only when the fix is disabled.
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
      // Set before injecting, so a nested call returns early; the cast fails with
      // ClassCastException unless this is a MainCardSelectionFragment.
      injected = true;
      ((MainCardSelectionFragment_GeneratedInjector) generatedComponent()).injectMainCardSelectionFragment(((MainCardSelectionFragment) this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // androidx's Fragment.onAttach(Context) calls onAttach(Activity) when the host has an
    // activity, so the two lines below usually find the work already done.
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
    // A null wrapper means this is the first attach; otherwise the wrapped activity must be this
    // one, or the check fails with the given message.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
