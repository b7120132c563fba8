/*
 * Base fragment for TutorialWelcomeFragment that injects its fields once on attach and exposes a
 * context wrapped by FragmentComponentManager. Both onAttach overloads build the wrapper through
 * initializeComponentContext() and then call inject(), which reaches the component through the
 * lazily created, shared FragmentComponentManager. getContext() and onGetLayoutInflater() hand out
 * wrapped contexts, so views inflated by this fragment see the fragment-scoped context. The
 * binding factory goes unchanged to BaseBindingFragment.
 */
package com.quadero.app.tutorial;


import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.telvania.nssacommons.view.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;


/**
 * Fragment base that injects TutorialWelcomeFragment's fields on attach and wraps its context and
 * layout inflater in a FragmentContextWrapper tied to this fragment.
 */
public abstract class Hilt_TutorialWelcomeFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManagerHolder {
   /**
    * Built on the first attach and kept for the fragment's life; onAttach(Activity) checks a later
    * host against the activity inside it.
    */
   private ContextWrapper componentContext;

   /**
    * Read from FragmentGetContextFix when the wrapper is built; while false, getContext() returns
    * null whenever the fragment has no host context.
    */
   private boolean disableGetContextFix;

   private volatile FragmentComponentManager componentManager;

   private final Object componentManagerLock = new Object();

   private boolean injected = false;

   public Hilt_TutorialWelcomeFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingFactory) {
       super(bindingFactory);
   }

   @Override
   public Context getContext() {
     // Before attach or after detach super.getContext() is null; unless the fix is disabled, null
     // is returned instead of a wrapper kept from an earlier attach.
     if (super.getContext() == null && !disableGetContextFix) {
       return null;
     }
     initializeComponentContext();
     return componentContext;
   }



   public FragmentComponentManager componentManager() {
     return componentManagerInternal();
   }

   public final FragmentComponentManager componentManagerInternal() {
       if (componentManager == null) {
         synchronized (componentManagerLock) {
           if (componentManager == null) {
             componentManager = createComponentManager();
           }
         }
       }
       return componentManager;
   }

   public FragmentComponentManager createComponentManager() {
       return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
       return componentManagerInternal().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
       // The default factory from the superclass is passed to getFragmentFactory, which returns the factory
       // this fragment uses.
       return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Sets the flag before injecting, so both onAttach overloads and repeated attaches inject only
    * once; the cast needs this instance to be a TutorialWelcomeFragment.
    */
   public void inject() {
       if (!injected) {
           injected = true;
           ((TutorialWelcomeFragment_GeneratedInjector) generatedComponent()).injectTutorialWelcomeFragment((TutorialWelcomeFragment) this);
       }
   }

   @Override
   public void onAttach(Context context) {
     super.onAttach(context);
     initializeComponentContext();
     inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
     LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
     // Clones the inflater into a wrapper context bound to this fragment, so inflated views
     // resolve the fragment-scoped context rather than the bare activity.
     return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   private void initializeComponentContext() {
       // Only the first call builds the wrapper, around whatever host context super.getContext()
       // returns at that moment.
       if (componentContext == null) {
           Context contextActivity = super.getContext();
           componentContext = FragmentComponentManager.createContextWrapper(contextActivity, this);
           disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
       }
   }

   @Override
   public void onAttach(Activity activity) {
       super.onAttach(activity);
       @SuppressWarnings("deprecation")
       ContextWrapper wrappedActivity = componentContext;
       // Throws IllegalStateException when a wrapper already exists and its activity differs from
       // the new one, since the wrapper and injected fields belong to the first host.
       Preconditions.checkState(wrappedActivity == null ||
                       FragmentComponentManager.findActivity(wrappedActivity) == activity,
               "onAttach called multiple times with different Context! " +
                       "Hilt Fragments should not be retained.");
       initializeComponentContext();
       inject();
   }
}
