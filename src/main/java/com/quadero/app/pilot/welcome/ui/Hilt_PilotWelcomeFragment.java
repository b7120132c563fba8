/*
 * Base class for PilotWelcomeFragment that connects it to Hilt. On attach it wraps the host
 * context with FragmentComponentManager, lazily creates one component manager under a lock, and
 * injects the PilotWelcomeFragment subclass through PilotWelcomeFragment_GeneratedInjector, at
 * most once per instance. getContext and onGetLayoutInflater hand out the wrapped context so
 * lookups reach the fragment's component, and the default ViewModel factory is routed through
 * Hilt's fragment factory. The cast in inject requires the concrete class to be
 * PilotWelcomeFragment.
 */
package com.quadero.app.pilot.welcome.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.telvania.nssacommons.view.LoadingResourceFragment;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_PilotWelcomeFragment<VB extends ViewBinding, DataType> extends LoadingResourceFragment<DataType, String, VB> implements GeneratedComponentManager {
  /**
   * Wrapped context returned by getContext. It is built on the first attach and kept afterwards.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private boolean disableGetContextFix;

  public Hilt_PilotWelcomeFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  private void initializeComponentContext() {
    // Runs only once, because the guard is on the cached wrapper. The first attach fixes both the
    // wrapper and the getContext-fix flag.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While super.getContext() is null, null is returned, unless the flag recorded at the first
    // wrap disables this check. In that case the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    } else {
      initializeComponentContext();
      return componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before injecting, so repeated attach calls or both onAttach overloads inject
    // only once.
    if (!injected) {
      injected = true;
      ((PilotWelcomeFragment_GeneratedInjector) generatedComponent()).injectPilotWelcomeFragment((PilotWelcomeFragment) this);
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
    // Cloning the inflater with a wrapper lets inflated views resolve dependencies from this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManagerInternal() {
    if (componentManager == null) {
      // Double-checked locking: the volatile field lets the unlocked read see a fully built
      // manager, and the lock ensures only one is created.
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
    ContextWrapper wrappedContext = componentContext;
    // Once a wrapper exists, attaching to a different activity fails, because the wrapper and its
    // component belong to the first activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
