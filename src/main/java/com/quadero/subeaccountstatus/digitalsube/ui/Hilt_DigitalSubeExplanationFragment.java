/*
 * Base Fragment that connects DigitalSubeExplanationFragment to a Hilt FragmentComponentManager.
 * On attach it wraps the host context in a component context wrapper and injects the subclass once
 * through DigitalSubeExplanationFragment_GeneratedInjector. getContext and onGetLayoutInflater
 * then hand out that wrapper, and the default ViewModel factory is routed through Hilt. The
 * component manager is created lazily under a lock and cached, and the context wrapper is built
 * only once per instance.
 */
package com.quadero.subeaccountstatus.digitalsube.ui;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_DigitalSubeExplanationFragment extends Fragment implements GeneratedComponentManager {
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  private boolean injected;

  public Hilt_DigitalSubeExplanationFragment() {
    super();
    injected = false;
  }

  public Hilt_DigitalSubeExplanationFragment(int contentLayoutId) {
    super(contentLayoutId);
    injected = false;
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Returns the cached component manager instance or creates one.
  public final FragmentComponentManager getComponentManager() {
    // Double-checked creation: the volatile field lets a thread skip the lock once another thread
    // has published the manager, and the second check inside the lock stops two threads from each
    // creating one.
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
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    // The wrapper and the flag are computed together on the first call only; later attaches reuse
    // both.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, super.getContext() is null. With the fix enabled this returns null; with it
    // disabled, the wrapper from the earlier attach is returned.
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
    // Both onAttach overloads call inject, and the flag is never reset, so members are injected
    // once per fragment instance even across re-attaches.
    if (!injected) {
      injected = true;
      ((DigitalSubeExplanationFragment_GeneratedInjector) this.generatedComponent()).injectDigitalSubeExplanationFragment((DigitalSubeExplanationFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Passes on first attach, or when FragmentComponentManager.b of the cached wrapper returns this same activity.
    // Because the wrapper is never rebuilt, a retained fragment attached to a new activity fails
    // here.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the wrapper makes views inflated through this inflater see the fragment's
    // component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
