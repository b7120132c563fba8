package com.quadero.app.tutorial;

import Be.b_2;
import Be.c_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.telvania.nssacommons.view.BaseBindingFragment;

import j3.a_2;

import kotlin.jvm.functions.Function3;

import app.di.f_2;
import app.di.i_2;

/**
 * Fragment base that injects TutorialWelcomeFragment's fields on attach and wraps its context and
 * layout inflater in an i_2.a_2 tied to this fragment.
 */
public abstract class Hilt_TutorialWelcomeFragment<VB extends a_2> extends BaseBindingFragment<VB> implements b_2 {
   private ContextWrapper componentContext;

   private boolean disableGetContextFix;

   private volatile f_2 componentManager;

   private final Object componentManagerLock = new Object();

   private boolean injected = false;

   public Hilt_TutorialWelcomeFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingFactory) {
       super(bindingFactory);
   }

   @Override
   public Context getContext() {
     // With no host context this returns null, unless disableGetContextFix is true, in which case
     // the wrapper is returned anyway.
     if (super.getContext() == null && !disableGetContextFix) {
       return null;
     }
     initializeComponentContext();
     return componentContext;
   }



   public b_2 componentManager() {
     return componentManagerInternal();
   }

   public final f_2 componentManagerInternal() {
       if (componentManager == null) {
         synchronized (componentManagerLock) {
           if (componentManager == null) {
             componentManager = createComponentManager();
           }
         }
       }
       return componentManager;
   }

   public f_2 createComponentManager() {
       return new f_2(this);
   }

   @Override
   public final Object generatedComponent() {
       return componentManagerInternal().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
       // The default factory from the superclass is passed to xe.a_2.a, which returns the factory
       // this fragment uses.
       return xe.a_2.a(this, super.getDefaultViewModelProviderFactory());
   }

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
     // inject() is also called from the Activity overload; its flag limits injection to the first
     // call.
     inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
     LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
     // Views inflated through the fragment see the wrapped context, not the bare activity.
     return inflater.cloneInContext(new i_2.a_2(inflater, this));
   }

   private void initializeComponentContext() {
       // The wrapper is built only once; later attaches reuse it even if the host context changed.
       if (componentContext == null) {
           Context contextActivity = super.getContext();
           componentContext = new i_2.a_2(contextActivity, this);
           disableGetContextFix = ue.a_2.a(super.getContext());
       }
   }

   @Override
   public void onAttach(Activity activity) {
       super.onAttach(activity);
       @SuppressWarnings("deprecation")
       ContextWrapper wrappedActivity = componentContext;
       // Fails when the fragment is attached again to an activity other than the one already
       // wrapped.
       c_2.a(wrappedActivity == null ||
                       f_2.b(wrappedActivity) == activity,
               "onAttach called multiple times with different Context! " +
                       "Hilt Fragments should not be retained.");
       initializeComponentContext();
       inject();
   }
}
