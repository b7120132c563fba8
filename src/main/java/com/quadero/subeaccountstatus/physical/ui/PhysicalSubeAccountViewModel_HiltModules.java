/*
 * Holds two modules that cannot be instantiated: BindsModule maps PhysicalSubeAccountViewModel to
 * the ViewModel type, and KeyModule supplies a constant true for this view model.
 */
package com.quadero.subeaccountstatus.physical.ui;

import androidx.lifecycle.ViewModel;

public final class PhysicalSubeAccountViewModel_HiltModules {
  private PhysicalSubeAccountViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PhysicalSubeAccountViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
