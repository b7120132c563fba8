/*
 * Holds two nested classes with private constructors tied to HistoryViewModel: one declares it as
 * a ViewModel binding, the other returns a constant.
 */
package com.quadero.app.history.view;

import androidx.lifecycle.ViewModel;

// Hilt generated code. Do not modify!
public final class HistoryViewModel_HiltModules {
  private HistoryViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HistoryViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
