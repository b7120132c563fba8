/*
 * Hilt modules for UserProfileViewModel: BindsModule exposes it as a ViewModel binding, and
 * KeyModule.provide always returns true. Neither class can be instantiated.
 */
package com.quadero.app.settings.userprofile;

import androidx.lifecycle.ViewModel;

public final class UserProfileViewModel_HiltModules {
   private UserProfileViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(UserProfileViewModel vm);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static boolean provide() {
         return true;
      }
   }
}
