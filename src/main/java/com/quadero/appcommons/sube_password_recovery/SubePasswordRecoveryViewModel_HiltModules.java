/*
 * Holds KeyModule, whose provide() returns true on every call; neither class can be instantiated,
 * as both constructors are private.
 */
package com.quadero.appcommons.sube_password_recovery;

public final class SubePasswordRecoveryViewModel_HiltModules {
  private SubePasswordRecoveryViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
