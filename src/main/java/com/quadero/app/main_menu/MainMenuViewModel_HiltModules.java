/*
 * Holds two nested classes with private constructors tied to MainMenuViewModel: one declares it as
 * a ViewModel binding, the other returns a constant.
 */
package com.quadero.app.main_menu;

import androidx.lifecycle.ViewModel;

// Hilt generated code. Do not modify!
public final class MainMenuViewModel_HiltModules {
  private MainMenuViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MainMenuViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
