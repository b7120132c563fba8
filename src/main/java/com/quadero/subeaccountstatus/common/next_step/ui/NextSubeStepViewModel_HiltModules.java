/*
 * Groups two nested holders for NextSubeStepViewModel: BindsModule declares binding it as a
 * ViewModel, and KeyModule.provide always returns true, the value served by the KeyModule
 * ProvideFactory.
 */
package com.quadero.subeaccountstatus.common.next_step.ui;

import androidx.lifecycle.ViewModel;

public final class NextSubeStepViewModel_HiltModules {
  private NextSubeStepViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(NextSubeStepViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
