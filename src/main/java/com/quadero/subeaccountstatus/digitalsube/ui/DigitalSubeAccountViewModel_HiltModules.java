/*
 * Groups two nested holders. BindsModule declares an abstract binds method that takes
 * DigitalSubeAccountViewModel and returns it as a ViewModel. KeyModule.provide always returns
 * true, and private constructors prevent instantiation.
 */
package com.quadero.subeaccountstatus.digitalsube.ui;

import androidx.lifecycle.ViewModel;

public final class DigitalSubeAccountViewModel_HiltModules {
  private DigitalSubeAccountViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DigitalSubeAccountViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
