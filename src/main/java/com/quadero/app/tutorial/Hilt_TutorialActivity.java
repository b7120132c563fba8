package com.quadero.app.tutorial;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import h.c_2;

import java.util.Objects;

/**
 * Activity base that injects TutorialActivity's fields once, when its context becomes available,
 * and supplies a view model factory that wraps the default one.
 */
public abstract class Hilt_TutorialActivity extends c_2 implements Be.b_2 {
   private volatile ye.a_2 componentManager;

   private final Object componentManagerLock = new Object();

   private boolean injected = false;

   public Hilt_TutorialActivity() {
      // Both constructors register the listener, so injection happens no matter which one the
      // subclass uses.
      _initHiltInternal();
   }

   public Hilt_TutorialActivity(int contentLayoutId) {
      super(contentLayoutId);
      _initHiltInternal();
   }

   private void _initHiltInternal() {
      addOnContextAvailableListener(new d.b_2() {
         @Override
         public void onContextAvailable(Context context) {
            inject();
         }
      });
   }

   private ye.g_2 savedStateHandleHolder;

   private void initSavedStateHandleHolder() {
     // Skipped when the application does not implement Be.b_2; the holder then stays null and
     // onDestroy has nothing to clear.
     if (getApplication() instanceof Be.b_2) {
       savedStateHandleHolder = componentManagerInternal().b();
       // Creation extras are filled only if the holder has none yet, so existing ones are never
       // overwritten.
       if (savedStateHandleHolder.a == null) {
         savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
       }
     }
   }

   public Be.b_2 componentManager() {
     return componentManagerInternal();
   }

   public final ye.a_2 componentManagerInternal() {
       // Double-checked locking: the volatile field makes the published manager visible to other
       // threads, and the lock ensures only one is created.
       if (componentManager == null) {
         synchronized (componentManagerLock) {
           if (componentManager == null) {
             componentManager = createComponentManager();
           }
         }
       }
       return componentManager;
   }

   public ye.a_2 createComponentManager() {
       return new ye.a_2(this);
   }

   @Override
   public final Object generatedComponent() {
       return componentManagerInternal().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
     ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
     xe.a_2.c_2 hiltInternalFactoryFactory = re.a_2.a(this, xe.a_2.a_3.class).getHiltInternalFactoryFactory();
     // Throws NullPointerException if the superclass returns no default factory.
     return new xe.b_2(hiltInternalFactoryFactory.a, Objects.requireNonNull(defaultViewModelProviderFactory), hiltInternalFactoryFactory.b);
   }

   public void inject() {
     // The flag is set before injecting, so repeated or nested calls do nothing.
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
       // Drops the extras reference when the activity is destroyed.
       savedStateHandleHolder.a = null;
     }
   }
}
