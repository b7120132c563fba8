/*
 * Holds two nested holders for Dagger wiring of DeleteCardViewModel: an abstract method binding it
 * as a ViewModel, and a key provider that returns true.
 */
package com.quadero.mysube.delete_card;

import androidx.lifecycle.ViewModel;

public final class DeleteCardViewModel_HiltModules {
  private DeleteCardViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DeleteCardViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
