/*
 * Wires PremainActivity into Hilt: both constructors register a listener that injects the activity
 * when its context first becomes available. inject reaches the component through a lazily built
 * ActivityComponentManager. After super.onCreate the activity takes the manager's
 * SavedStateHandleHolder, gives it default creation extras when the holder is invalid, and clears
 * it in onDestroy. The view model factory wraps the default factory.
 */
package appupdate;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.telvania.user.common.ui.PremainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import launch.UpdateLayoutInjector;

/**
 * The Hilt base of PremainActivity: injects it once, when its context becomes available, and
 * supplies a view model factory that wraps the default one.
 */
public abstract class AppUpdateBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
   /**
    * Volatile so the unlocked read in componentManagerInternal sees a fully built manager.
    */
   private volatile ActivityComponentManager componentManager;

   private final Object componentManagerLock = new Object();

   /**
    * Keeps injection to one run even if inject, which is public, is called again.
    */
   private boolean injected = false;

   public AppUpdateBaseActivity() {
      _initHiltInternal();
   }

   public AppUpdateBaseActivity(int contentLayoutId) {
      super(contentLayoutId);
      // The layout-id constructor registers the same listener, so either way of building the
      // activity injects it.
      _initHiltInternal();
   }

   private void _initHiltInternal() {
      // Injection runs before onCreate, so the injected fields are set when onCreate reads them.
      addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            inject();
         }
      });
   }

   /**
    * Null until onCreate, and it stays null when the application is not a
    * GeneratedComponentManager.
    */
   private SavedStateHandleHolder savedStateHandleHolder;

   private void initSavedStateHandleHolder() {
     // Skipped when the application does not implement GeneratedComponentManager; the holder then
     // stays null and onDestroy has nothing to clear.
     if (getApplication() instanceof GeneratedComponentManager) {
       savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
       if (savedStateHandleHolder.isInvalid()) {
         // An invalid holder is given this activity's default view model creation extras; a valid
         // one is left as it is.
         savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
       }
     }
   }

   public ActivityComponentManager componentManager() {
     return componentManagerInternal();
   }

   public final ActivityComponentManager componentManagerInternal() {
       // Double-checked locking on the volatile field: one manager per activity.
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
     return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
   }

   public void inject() {
     if (!injected) {
         // Set before the cast. If this is not a PremainActivity or the injection throws, the
         // listener will not retry.
         injected = true;
         ((UpdateLayoutInjector) generatedComponent()).injectPremainActivity((PremainActivity) this);
     }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     // Runs after super.onCreate, by which time the context listener has injected the activity.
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
