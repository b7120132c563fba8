/*
 * Gives NextSubeStepFragment Hilt field injection on top of ResourceFragment<SubeAccountStatus>.
 * Either onAttach overload wraps the host context, then builds the fragment's component on first
 * use and injects the subclass through NextSubeStepFragment_GeneratedInjector. getContext, the
 * layout inflater and the default ViewModel factory go through the same component. The constructor
 * is package-private, so the subclass must sit in this package.
 */
package com.quadero.subeaccountstatus.common.next_step.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.quadero.subeaccountstatus.common.data.model.SubeAccountStatus;
import com.telvania.nssacommons.view.ResourceFragment;

public abstract class Hilt_NextSubeStepFragment extends ResourceFragment<SubeAccountStatus> implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Holds false until the first wrapper is built, which makes getContext return null whenever no
   * host is attached.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Never reset, so fields injected at the first attach survive a later reattach to the same
   * activity.
   */
  private boolean injected = false;

  Hilt_NextSubeStepFragment() {
    super();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach super.getContext() is null and the flag still false, so callers get
    // null rather than a wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory, so ViewModels the subclass gets through viewModels()
    // can be built from this fragment's component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The casts need this object to be a NextSubeStepFragment and the component to implement its
   * injector, or a ClassCastException follows.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((NextSubeStepFragment_GeneratedInjector) generatedComponent()).injectNextSubeStepFragment(((NextSubeStepFragment) this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Views inflated through the returned inflater get a wrapper tied to this fragment's component
    // rather than the plain host context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // If two threads both pass the outer check, the second waits on the lock, finds the
          // manager set and reuses it.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching to the same activity passes and keeps the old wrapper; a different activity
    // fails before injection runs.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
