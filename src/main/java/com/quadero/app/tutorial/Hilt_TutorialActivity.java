/*
 * Base activity that injects TutorialActivity's fields once, lazily builds the
 * ActivityComponentManager that supplies the component, and routes ViewModel creation through the
 * activity factory. Both constructors register a context-available listener that calls inject(),
 * which casts the component to TutorialActivity_GeneratedInjector. componentManagerInternal() is
 * the only path to the manager, so generatedComponent(), inject() and initSavedStateHandleHolder()
 * share one instance. onCreate sets up the SavedStateHandleHolder after super.onCreate, and
 * onDestroy clears it.
 */
package com.quadero.app.tutorial;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_TutorialActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
   /**
    * Written once under componentManagerLock; volatile lets the unlocked null check in
    * componentManagerInternal() see a fully built manager.
    */
   private volatile ActivityComponentManager componentManager;

   private final Object componentManagerLock = new Object();

   /**
    * Guards inject() so repeated context-available callbacks inject at most once; it is set before
    * injecting, so a failed injection is not run again.
    */
   private boolean injected = false;

   public Hilt_TutorialActivity() {
      _initHiltInternal();
   }

   public Hilt_TutorialActivity(int contentLayoutId) {
      super(contentLayoutId);
      _initHiltInternal();
   }

   /**
    * Called from both constructors, so every instance has the listener before any lifecycle
    * callback; it fires during super.onCreate, which puts injection ahead of a subclass's own
    * onCreate code.
    */
   private void _initHiltInternal() {
      addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            inject();
         }
      });
   }

   private SavedStateHandleHolder savedStateHandleHolder;

   private void initSavedStateHandleHolder() {
     // Skipped when the application does not implement GeneratedComponentManager; the holder then stays null and
     // onDestroy has nothing to clear.
     if (getApplication() instanceof GeneratedComponentManager) {
       savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
       if (savedStateHandleHolder.isInvalid()) {
         savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
       }
     }
   }

   public ActivityComponentManager componentManager() {
     return componentManagerInternal();
   }

   public final ActivityComponentManager componentManagerInternal() {
       if (componentManager == null) {
         synchronized (componentManagerLock) {
           if (componentManager == null) {
             componentManager = createComponentManager();
           }
         }
       }
       return componentManager;
   }

   public ActivityComponentManager createComponentManager() {
       return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
       return componentManagerInternal().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
     ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
     // Wraps the superclass default factory so ViewModels requested without an explicit factory go
     // through the activity factory from DefaultViewModelFactories.
     return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
   }

   public void inject() {
     if (!injected) {
         injected = true;
         ((TutorialActivity_GeneratedInjector) generatedComponent()).injectTutorialActivity((TutorialActivity) this);
     }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     initSavedStateHandleHolder();
   }

   @Override
   public void onDestroy() {
     super.onDestroy();
     if (savedStateHandleHolder != null) {
       savedStateHandleHolder.clear();
     }
   }
}
