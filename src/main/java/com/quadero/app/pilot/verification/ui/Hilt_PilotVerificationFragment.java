/*
 * Base class for PilotVerificationFragment that hooks the fragment into Hilt dependency injection.
 * On attach it wraps the host context in a component context, then injects the fragment through
 * the PilotVerificationFragment_GeneratedInjector interface, which it gets from a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater return wrapped contexts so that
 * lookups and inflated views see the fragment's component, and the default ViewModel factory is
 * routed through Hilt's fragment factory. Both onAttach overloads share the injected flag and
 * componentContext, so wrapping and injection each run only once per instance.
 */
package com.quadero.app.pilot.verification.ui;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.telvania.nssacommons.view.LoadingResourceFragment;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PilotVerificationFragment<VB extends ViewBinding, DataType, ErrorType> extends LoadingResourceFragment<DataType, ErrorType, VB> implements GeneratedComponentManager {
  /**
   * The Hilt strategy for attaching the Dagger generated component to {@code this}.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Guards the one-time creation of componentManager inside componentManager().
   */
  private final Object componentManagerLock = new Object();

  /**
   * Built lazily around the host context; once set it is never replaced, so later calls return the
   * same wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the parent context when componentContext is first built, and false until then.
   */
  private boolean disableGetContextFix;

  /**
   * Set before the injector runs in inject(), so members are injected at most once even though
   * both onAttach overloads call inject().
   */
  private boolean injected = false;

  /**
   * Creates the Fragment with the given view binding inflater.
   */
  public Hilt_PilotVerificationFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * Wraps super.getContext(), the raw host context, rather than this class's getContext override,
   * which calls back into this method.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(parentContext);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile field lets the first, unlocked check see a fully built
   * manager, and the second check inside the lock stops two threads from each creating one.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Public and non-final, so a subclass can supply a different manager; componentManager() calls
   * it at most once.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Without a host context, return null unless the context fix is disabled.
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
   * Requires this instance to be a PilotVerificationFragment and the component to implement the
   * injector interface, since both casts assume so.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((PilotVerificationFragment_GeneratedInjector) generatedComponent()).injectPilotVerificationFragment((PilotVerificationFragment) this);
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
    // Captures any wrapper from an earlier attach so the check below can compare its activity with
    // the new one.
    ContextWrapper wrappedActivity = componentContext;
    // A first attach, with no wrapper yet, passes, as does a reattach to the same activity; a
    // different activity fails the check with this message.
    Preconditions.checkState(wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater with a wrapper that also carries this fragment, so views inflated from
    // it can reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
