/*
 * Hilt base class for the QR code reading fragment. It wraps the host context in a component-aware
 * ContextWrapper and injects the fragment's members when it is attached. On attach, initContext
 * builds the wrapper, and inject then obtains the lazily created component and passes the fragment
 * to it. getContext and the layout inflater both hand out wrapped contexts, so views and lookups
 * go through the component.
 */
package navigation.dni;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.telvania.nssacommons.view.PermissionFragment;
import com.telvania.user.app_dependant_steps.dni.qr_code.reading.ui.DniQrCodeReadingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class DniQrCodeReadingFragmentBase extends PermissionFragment implements GeneratedComponentManager {
  /**
   * Volatile so that the double-checked creation in generatedComponent publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * When true, getContext keeps returning the wrapper even after the host context is gone.
   */
  public boolean componentContextInjected;

  public ContextWrapper componentContext;

  @Override
  @Nullable
  public final Context getContext() {
    // Before attach, or after detach when the flag is false, there is no wrapper to offer, so null
    // is returned.
    if (super.getContext() == null && !componentContextInjected) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapped context, so views inflated through it see the
    // component's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContext() {
    // Runs only once; after detach the existing wrapper is kept rather than rebuilt.
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // A second attach must come from the same activity as the one the existing wrapper points to,
    // otherwise this throws.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  /**
   * Injects the fragment's members only once.
   */
  private void inject() {
    // Both onAttach overloads call this, so the flag keeps a second attach from injecting again.
    // The casts require the concrete subclass to be DniQrCodeReadingFragment and the component to
    // implement the injector; otherwise a ClassCastException is thrown.
    if (!injected) {
      injected = true;
      ((DniQrCodeReadingInjector) this.generatedComponent()).injectDniQrCodeReadingFragment(
          (DniQrCodeReadingFragment) this);
    }
  }

  @Override
  @NonNull
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // locked re-check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models obtained through this fragment can receive
    // Hilt dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
