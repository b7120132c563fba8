package app.aldador;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.telvania.nssacommons.view.LoadingResourceFragment;
import com.quadero.subecharge.buy_charge.AldaDorAmountFragment;

import kotlin.jvm.functions.Function3;

/**
 * Attach-time setup for AldaDorAmountFragment: it wraps the context, builds the component lazily
 * and injects at most once.
 */
public abstract class AmountFragmentBase<DataType, ErrorType, VB extends j3.a_2> extends LoadingResourceFragment<DataType, ErrorType, VB> implements Be.b_2 {
  public ye.i_2.a_2 contextWrapper;

  public boolean usesCustomContext;

  public volatile ye.f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public AmountFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function) {
    super(function);
  }

  /**
   * The wrapper is built only once, from whatever context is current at the first call; later host
   * changes are ignored.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ye.i_2.a_2(super.getContext(), this);
      usesCustomContext = ue.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. Volatile makes the unlocked read safe, and the lock ensures a single
    // instance is built.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ye.f_2(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attach, and without a custom context, this reports no context instead of wrapping a
    // null one.
    if (super.getContext() == null && !usesCustomContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater gets a fresh wrapper, so inflated views resolve against this fragment.
    return inflater.cloneInContext(new ye.i_2.a_2(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return xe.a_2.a(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both onAttach overloads can run during one attach; this flag keeps injection to one call.
    if (!injected) {
      injected = true;
      ((AldaDorAmountFragmentComponent) generatedComponent()).injectAldaDorAmountFragment((AldaDorAmountFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if a wrapper already exists for another activity, meaning the fragment was reattached
    // to a different host.
    Be.c_2.a(contextWrapper == null || ye.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((AldaDorAmountFragmentComponent) generatedComponent()).injectAldaDorAmountFragment((AldaDorAmountFragment) this);
    }
  }
}
