/*
 * Base for a view-binding fragment that injects itself when attached. The first onAttach, of
 * either overload, wraps the host context through ensureHiltContext. It then casts the component
 * from generatedComponent to SuccessFragmentInjector and injects this fragment, which must be a
 * MapDenunciaDePuntoSuccessFragment or the cast fails. After that, getContext and
 * onGetLayoutInflater hand out wrapped contexts in place of the host's.
 */
package app.seldadex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.telvania.nssacommons.view.BaseBindingFragment;
import com.quadero.maps.ui.MapDenunciaDePuntoSuccessFragment;

import kotlin.jvm.functions.Function3;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseSuccessFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {
   /**
    * Set before the injection call, so whichever onAttach overload runs first injects and the
    * other skips, even if that injection threw.
    */
   public boolean injected;
   public final Object componentLock;
   public ViewComponentManager.FragmentContextWrapper hiltContext;
   /**
    * True only after ensureHiltContext has stored a wrapper, so getContext cannot return a null
    * hiltContext through this flag.
    */
   public boolean contextReady;
   /**
    * Volatile because generatedComponent reads it outside the lock.
    */
   public volatile FragmentComponentManager componentManager;

   public BaseSuccessFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingFactory) {
      super(bindingFactory);
      this.componentLock = new Object();
      this.injected = false;
   }

   public final void ensureHiltContext() {
      if (this.hiltContext == null) {
         android.content.Context superContext = super.getContext();
         this.hiltContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      // The unlocked test skips the lock once the manager is built, and the locked recheck keeps
      // two threads from each creating a manager.
      if (this.componentManager == null) {
         Object lock = this.componentLock;

         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Example: before attach, the host context is null and the flag is false, so null comes
      // back. After detach with the flag true, the wrapper from the earlier attach is returned.
      if (super.getContext() != null || this.contextReady) {
         this.ensureHiltContext();
         return this.hiltContext;
      } else {
         return null;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureHiltContext();
      if (!this.injected) {
         this.injected = true;
         ((SuccessFragmentInjector)this.generatedComponent()).injectMapDenunciaDePuntoSuccessFragment((MapDenunciaDePuntoSuccessFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning with a wrapper over the parent inflater makes views inflated for this fragment see
      // the wrapped context.
      return parentInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentInflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper currentContext = this.hiltContext;
      // Fails with this message when a wrapper already exists for a different activity, since
      // ensureHiltContext would keep the old wrapper.
      Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureHiltContext();
      if (!this.injected) {
         this.injected = true;
         ((SuccessFragmentInjector)this.generatedComponent()).injectMapDenunciaDePuntoSuccessFragment((MapDenunciaDePuntoSuccessFragment)this);
      }

   }
}
