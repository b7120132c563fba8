/*
 * Supplies Hilt dependency-injection plumbing for the trip payment QR fragment through Hilt's
 * fragment component manager. On first attach it wraps the host context, builds the component once
 * under double-checked locking, and injects the concrete TripPaymentQrFragment one time, guarded
 * by the injected flag. getContext and onGetLayoutInflater hand out wrapped contexts so that views
 * and lookups see the fragment's component. Subclasses must be TripPaymentQrFragment, or the cast
 * inside onAttach fails.
 */
package app.sube.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quadero.subedigital.trippayment.qr.TripPaymentQrFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class TripPaymentQrFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Marked volatile so that the unlocked null check in generatedComponent sees a fully published
   * manager built on another thread.
   */
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public TripPaymentQrFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  public TripPaymentQrFragmentBase() {
  }

  // `componentManager` can be populated lazily from both `getContext()` and `onAttach()`.
  public ContextWrapper componentManager;

  public boolean contextFixDisabled;

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // This flag is only assigned here, together with the wrapper, from the host context at the
      // moment the wrapper is created.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new FragmentComponentManager(this);
        }
      }
    }
    return component.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // contextFixDisabled is still false before the first wrapper exists, so a fragment with no
    // host context returns null. Once the flag is true, the existing wrapper is returned even when
    // there is no host context.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ((TripPaymentQrFragmentInjector) this.generatedComponent()).injectTripPaymentQrFragment((TripPaymentQrFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @SuppressWarnings({"deprecation","MissingSuperCall"})
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentManager;
    // Rejects reattachment to an Activity other than the one the existing wrapper was built
    // around.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ((TripPaymentQrFragmentInjector) this.generatedComponent()).injectTripPaymentQrFragment((TripPaymentQrFragment) this);
    }
  }
}
