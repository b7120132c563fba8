/*
 * Hilt modules for UserPreferencesViewModel: BindsModule exposes it as a ViewModel binding, and
 * KeyModule.provide always returns true. Neither class can be instantiated.
 */
package com.quadero.app.settings.userpreferences;

import androidx.lifecycle.ViewModel;

public final class UserPreferencesViewModel_HiltModules {
   private UserPreferencesViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(UserPreferencesViewModel vm);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static boolean provide() {
         return true;
      }
   }
}
