/*
 * Groups the Hilt modules for PasswordsManagementViewModel: BindsModule binds it as a ViewModel,
 * and KeyModule's provide always returns true.
 */
package com.quadero.app.settings.passwordsmanagement;

import androidx.lifecycle.ViewModel;

public final class PasswordsManagementViewModel_HiltModules {
  private PasswordsManagementViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PasswordsManagementViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
