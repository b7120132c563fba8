/*
 * Adds Hilt injection to the terms-and-conditions text fragment on top of BaseBindingFragment,
 * whose view-binding inflater is passed straight through the constructor. The first attach creates
 * a context wrapper tied to this fragment, lazily builds the FragmentComponentManager once, and
 * injects the concrete AppTermsAndConditionsTextFragment a single time under the injected flag.
 * getContext, onGetLayoutInflater and the view-model factory all go through Hilt, so anything
 * created later sees the fragment's component.
 */
package app.terms.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.telvania.nssacommons.view.BaseBindingFragment;
import com.telvania.user.app_dependant_steps.app_terms_and_conditions.text.AppTermsAndConditionsTextFragment;

import kotlin.jvm.functions.Function3;

import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class AppTermsAndConditionsTextFragmentBase<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public AppTermsAndConditionsTextFragmentBase(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  // `componentManager` can be populated lazily from both `getContext()` and `onAttach()`.
  public ContextWrapper componentManager;

  public boolean contextFixDisabled;

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check skips taking componentLock once the manager exists,
    // and the inner check stops two racing threads from creating separate managers.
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
    // contextFixDisabled stays false until ensureComponentManager first runs, so a fragment with
    // no host context returns null. After the flag is set true, the old wrapper keeps being
    // returned.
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
    // Both onAttach overloads can run during one attach, and this flag makes the second one skip
    // injection.
    if (!injected) {
      injected = true;
      ((AppTermsAndConditionsTextFragmentInjector) this.generatedComponent()).injectAppTermsAndConditionsTextFragment((AppTermsAndConditionsTextFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapper context lets inflated views reach this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @SuppressWarnings({"deprecation","MissingSuperCall"})
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentManager;
    // The existing wrapper must still resolve to this activity, so a retained fragment that is
    // reattached elsewhere fails this check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ((AppTermsAndConditionsTextFragmentInjector) this.generatedComponent()).injectAppTermsAndConditionsTextFragment((AppTermsAndConditionsTextFragment) this);
    }
  }
}
