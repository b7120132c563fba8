/*
 * Holds the two Hilt modules for MainCarSelectionViewModel: BindsModule binds it as a ViewModel,
 * and KeyModule's provide returns the constant true.
 */
package com.quadero.app.settings.maincardselection.ui;

import androidx.lifecycle.ViewModel;

public final class MainCarSelectionViewModel_HiltModules {
  private MainCarSelectionViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MainCarSelectionViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
