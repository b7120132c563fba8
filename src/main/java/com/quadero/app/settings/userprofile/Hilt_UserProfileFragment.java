/*
 * Hilt base class for the user profile screen, layered over ErrorObservingFragment, which receives
 * the view-binding inflater from the constructor. Either onAttach overload builds a Hilt context
 * wrapper around the host context and then runs inject. inject asks the lazily built
 * FragmentComponentManager for its component, casts it to UserProfileFragment_GeneratedInjector
 * and fills the UserProfileFragment's fields once. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory return that wrapper, a rewrapped inflater and a Hilt
 * view-model factory, so work after attach goes through the fragment's component.
 */
package com.quadero.app.settings.userprofile;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.telvania.nssacommons.view.ErrorObservingFragment;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_UserProfileFragment<VB extends ViewBinding> extends ErrorObservingFragment<VB> implements GeneratedComponentManager {
   private ContextWrapper componentContext;
   /**
    * Created at most once under componentManagerLock. Volatile keeps the unlocked read in
    * lazyComponentManager correct across threads.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;
   /**
    * Captured with the wrapper. When true, getContext keeps returning the cached wrapper instead
    * of null once super.getContext() is null, for example after detach.
    */
   private boolean disableGetContextFix;

   /**
    * The (LayoutInflater, ViewGroup, Boolean) -> VB function is passed unchanged to
    * ErrorObservingFragment; this class never calls it.
    */
   public Hilt_UserProfileFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
      super(bindingInflater);
   }

   /**
    * Guarded by the null check, so the wrapper and the flag come from the first context seen and
    * are never refreshed.
    */
   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.lazyComponentManager().generatedComponent();
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   /**
    * createComponentManager is public and not final, so a subclass may supply its own manager.
    * These checks still let it run at most once.
    */
   public final FragmentComponentManager lazyComponentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public GeneratedComponentManager componentManager() {
      return this.lazyComponentManager();
   }

   @Override
   public Context getContext() {
      // With the default false flag, a fragment that is not attached gets null here rather than a
      // wrapper around a null context.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedContext = this.componentContext;
      // A second attach must use the activity the cached wrapper already refers to. A retained
      // fragment moved to a new activity fails this check.
      Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   public void inject() {
      // Needed because AndroidX's onAttach(Context) calls onAttach(Activity) when an activity
      // hosts the fragment, so both overrides reach inject during one attach.
      if (!this.injected) {
         this.injected = true;
         ((UserProfileFragment_GeneratedInjector)this.generatedComponent()).injectUserProfileFragment((UserProfileFragment) this);
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The returned inflater is a clone bound to a Hilt wrapper, so views inflated through it see
      // the fragment's component context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory receives the superclass factory as its delegate, so view models
      // bound by UserProfileViewModel_HiltModules can be built here.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
