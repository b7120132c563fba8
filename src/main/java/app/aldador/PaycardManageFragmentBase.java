package app.aldador;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.telvania.nssacommons.view.LoadingResourceFragment;
import com.quadero.subecharge.buy_charge.AldaDorPaycardManageFragment;

import kotlin.jvm.functions.Function3;

/**
 * Attach-time setup for AldaDorPaycardManageFragment: it wraps the context, creates the
 * component lazily and injects at most once.
 */
public abstract class PaycardManageFragmentBase<DataType, ErrorType, VB extends j3.a_2> extends LoadingResourceFragment<DataType, ErrorType, VB> implements Be.b_2 {
  public ye.i_2.a_2 contextWrapper;

  public boolean usesCustomContext;

  public volatile ye.f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public PaycardManageFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function) {
    super(function);
  }

  /**
   * Created once, from the context current at the first call; later calls keep that wrapper even
   * if the host changes.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ye.i_2.a_2(super.getContext(), this);
      usesCustomContext = ue.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. Volatile lets the unlocked read see a complete object, and the lock
    // permits only one creation.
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
    // Before attach, and without a custom context, this returns null rather than building a
    // wrapper around null.
    if (super.getContext() == null && !usesCustomContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made for each inflater, so inflated views see this fragment's context.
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
    // Both onAttach overloads may fire for one attach; this flag ensures injection runs once.
    if (!injected) {
      injected = true;
      ((PaycardManageFragmentInjector) generatedComponent()).injectAldaDorPaycardManageFragment((AldaDorPaycardManageFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when an existing wrapper belongs to a different activity, meaning the fragment was
    // reattached elsewhere.
    Be.c_2.a(contextWrapper == null || ye.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((PaycardManageFragmentInjector) generatedComponent()).injectAldaDorPaycardManageFragment((AldaDorPaycardManageFragment) this);
    }
  }
}
