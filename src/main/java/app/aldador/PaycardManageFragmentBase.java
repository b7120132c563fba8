/*
 * Sets up Hilt injection for AldaDorPaycardManageFragment over the loading-resource fragment. The
 * context wrapper, shared by getContext and both onAttach overloads, is created once from the base
 * context. The component manager is created on first use under a lock, and injection through
 * PaycardManageFragmentInjector runs on the first attach only. Inflation and ViewModel creation
 * are also routed through Hilt wrappers.
 */
package app.aldador;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.telvania.nssacommons.view.LoadingResourceFragment;
import com.quadero.subecharge.buy_charge.AldaDorPaycardManageFragment;

import kotlin.jvm.functions.Function3;

/**
 * Attach-time setup for AldaDorPaycardManageFragment: it wraps the context, creates the
 * component lazily and injects at most once.
 */
public abstract class PaycardManageFragmentBase<DataType, ErrorType, VB extends ViewBinding> extends LoadingResourceFragment<DataType, ErrorType, VB> implements GeneratedComponentManager {
  /**
   * Stays tied to the context present when it was first built; onAttach(Activity) checks new
   * activities against it.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Captured alongside the wrapper; when false, getContext returns null whenever the base context
   * is null.
   */
  public boolean usesCustomContext;

  /**
   * Volatile so a thread that sees a non-null value outside the lock also sees the manager's
   * completed construction.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped before injecting so repeated attaches inject this instance only once.
   */
  public boolean injected = false;

  public PaycardManageFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function) {
    super(function);
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Only the first call builds the wrapper; later calls keep it even if the base context has
      // changed.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // Every call after the first reuses the same manager, and the component comes from that
    // manager.
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attach the base context is null, so unless the flag is set this returns null instead
    // of building a wrapper around nothing.
    if (super.getContext() == null && !usesCustomContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the superclass factory as the fallback for ViewModels Hilt does not
    // provide.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    // The superclass attaches first so super.getContext() is available when the wrapper is built.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((PaycardManageFragmentInjector) generatedComponent()).injectAldaDorPaycardManageFragment((AldaDorPaycardManageFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Skipped on the first attach, when the wrapper is null; on later attaches the activity must
    // match the wrapper's, or IllegalStateException is thrown.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((PaycardManageFragmentInjector) generatedComponent()).injectAldaDorPaycardManageFragment((AldaDorPaycardManageFragment) this);
    }
  }
}
