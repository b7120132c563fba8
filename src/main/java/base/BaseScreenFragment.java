/*
 * Gives a fragment a component-aware context and injects it once when it attaches. Each onAttach
 * overload first builds a context wrapper around the host context, then calls inject(), which gets
 * the fragment component through a lazily created FragmentComponentManager. getContext() and
 * onGetLayoutInflater() hand out wrapped contexts, so lookups and inflated views see the fragment
 * component. The wrapper, the get-context flag, the manager and the injected flag are per-instance
 * state shared by these methods.
 */
package base;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.telvania.nssacommons.view.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

import com.quadero.subedigital.trippayment.ui.TripResultFragment;


import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// Base class that sets up the component context and injects the fragment on attach.
public abstract class BaseScreenFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager  {
  private ContextWrapper componentContext;

  /**
   * Read without the lock in getOrCreateComponentManager, so volatile makes a manager created by
   * one thread visible to others.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a second attach callback in the same lifecycle does not inject again.
   */
  private boolean injected = false;

  public BaseScreenFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, together with the wrapper, and used by getContext() from then on.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }
  private boolean disableGetContextFix;

  public GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached this returns null, unless the flag is set; then an already built wrapper is
    // returned instead.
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

  /**
   * Expects the component to implement TripResultFragmentInjector and this instance to be a
   * TripResultFragment; either cast throws otherwise.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((TripResultFragmentInjector) generatedComponent()).injectTripResultFragment((TripResultFragment) this);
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
    ContextWrapper wrappedActivity = componentContext;
    // The wrapper from a first attach is kept for the fragment's life, so re-attaching to a
    // different activity fails here instead of using the old one.
    Preconditions.checkState(wrappedActivity == null ||
        FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries the fragment wrapper, so inflated views get the fragment's context rather
    // than the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getOrCreateComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock because another thread may have created the manager while
        // this one waited.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
