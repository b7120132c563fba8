/*
 * Base class for TermsAndConditionsTextFragment that adds Hilt injection on top of
 * BaseBindingFragment, whose constructor takes a function from LayoutInflater, ViewGroup and
 * Boolean to the view binding VB. On attach it wraps the host context once and injects the
 * fragment once through a lazily created component manager. getContext() and onGetLayoutInflater()
 * return contexts tied to that component, and getDefaultViewModelProviderFactory() sends view
 * model creation through Hilt.
 */
package com.quadero.app.about_us;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.telvania.nssacommons.view.BaseBindingFragment;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_TermsAndConditionsTextFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * volatile so that a manager built inside the lock in componentManagerInstance() is fully
   * visible to threads that read it without the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject(); this flag makes the second call, and any later call,
   * return without injecting.
   */
  private boolean injected = false;

  private boolean disableGetContextFix;

  /**
   * There is no no-argument constructor, so subclasses must supply the binding inflater that
   * BaseBindingFragment receives.
   */
  public Hilt_TermsAndConditionsTextFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The wrapper from the first attach is reused, so attaching to another activity would leave it
    // bound to the old one; the check fails instead.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // This runs only while componentContext is still null, so the wrapper and the
      // disableGetContextFix flag are both captured at the first attach.
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once detached, report no context unless the fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Builds the wrapper if it is missing; afterwards every call returns the same wrapped context.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a wrapper built around the original inflater, so views inflated by
    // this fragment see its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInstance().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public GeneratedComponentManager componentManager() {
    return componentManagerInstance();
  }

  public final FragmentComponentManager componentManagerInstance() {
    // The unlocked read makes calls after the first one cheap. The locked re-check makes sure only
    // one FragmentComponentManager is created even when two threads race past the first null test.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // Marking the fragment as injected before the injector runs makes a nested inject() call
      // during injection a no-op.
      injected = true;
      ((TermsAndConditionsTextFragment_GeneratedInjector) generatedComponent()).injectTermsAndConditionsTextFragment((TermsAndConditionsTextFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the delegate, so Hilt can supply view models with their
    // dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
