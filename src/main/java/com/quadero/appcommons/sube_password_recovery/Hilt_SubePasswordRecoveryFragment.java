/*
 * Injects dependencies into SubePasswordRecoveryFragment when it attaches, on top of
 * LoadingResourceFragment. Either onAttach overload first builds a context wrapper tied to this
 * fragment, then takes the component from a FragmentComponentManager created on first use and
 * injects through it, once. getContext and the layout inflater hand out such wrappers, and the
 * default ViewModel factory is routed through the injection library.
 */
package com.quadero.appcommons.sube_password_recovery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.telvania.nssacommons.view.LoadingResourceFragment;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The three type parameters and the binding factory only pass through to LoadingResourceFragment.
 */
public abstract class Hilt_SubePasswordRecoveryFragment<DataType, ErrorType, VB extends ViewBinding> extends LoadingResourceFragment<DataType, ErrorType, VB> implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Set only when the wrapper is built, so it is false before the first attach.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that a thread reading a non-null manager outside the lock sees it fully built.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SubePasswordRecoveryFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> viewBindingFactory) {
    super(viewBindingFactory);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Built once and never replaced, which is why onAttach(Activity) demands the same activity
      // on a later attach.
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

  // Stays null while detached unless the context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The flag is set before the call, so a failed injection is not repeated; the cast needs the
   * runtime class to be SubePasswordRecoveryFragment.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((SubePasswordRecoveryFragment_GeneratedInjector) generatedComponent()).injectSubePasswordRecoveryFragment(((SubePasswordRecoveryFragment) this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The AndroidX Fragment's onAttach(Context) calls onAttach(Activity) when there is a host
    // activity, so both overloads can run in one attach; the null check and the injected flag make
    // the second pass a no-op.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Views inflated for this fragment get a context wrapper that leads back to it rather than the
    // bare host context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so that two threads racing past the first check create only
        // one manager.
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
    // After the first attach, componentContext is set, and FragmentComponentManager.findActivity of it must equal the activity now
    // passed in.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
