/*
 * Holds two nested holders for Dagger wiring of MySubeViewModel: an abstract method binding it as
 * a ViewModel, and a key provider that returns true.
 */
package com.quadero.mysube.main.ui;

import androidx.lifecycle.ViewModel;

public final class MySubeViewModel_HiltModules {
  private MySubeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MySubeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
