package com.quadero.mysube.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import Be.b_2;
import Be.c_2;

import com.telvania.nssacommons.view.ErrorObservingFragment;

import j3.a_2;

import kotlin.jvm.functions.Function3;

import app.di.f_2;
import app.di.i_2;

/**
 * The component context and the component manager are each created at most once per fragment
 * instance.
 */
public abstract class Hilt_MySubeFragment<VB extends a_2> extends ErrorObservingFragment<VB> implements b_2 {
  private ContextWrapper componentContext;

  /**
   * This flag is read only together with the first componentContext, so later calls keep that
   * first value.
   */
  private boolean disableGetContextFix;

  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_MySubeFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> viewBindingFactory) {
    super(viewBindingFactory);
  }

  /**
   * This runs only while componentContext is null. A second attach reuses the first wrapper and
   * flag rather than rebuilding them.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new i_2.a_2(super.getContext(), this);
      disableGetContextFix = ue.a_2.a(super.getContext());
    }
  }

  public b_2 componentManager() {
    return lazyComponentManager();
  }

  public f_2 createComponentManager() {
    return new f_2(this);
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
    return xe.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The flag is set before injecting, so either onAttach overload can call this and members are
   * injected once.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((MySubeFragment_GeneratedInjector) generatedComponent()).injectMySubeFragment(((MySubeFragment) this));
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
    return layoutInflater.cloneInContext(new i_2.a_2(layoutInflater, this));
  }

  /**
   * The volatile field with a second check under the lock makes createComponentManager run at most
   * once across threads.
   */
  public final f_2 lazyComponentManager() {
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
    // After the first attach, componentContext is set, and f_2.b of it must equal the activity now
    // passed in.
    c_2.a(componentContext == null || f_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
