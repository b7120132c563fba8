/*
 * Dagger factory exposing KeyModule's constant true value. A single shared instance sits in
 * InstanceHolder and is created on first use through the holder-class idiom.
 */
package com.quadero.app.pilot.welcome.ui;

import dagger.internal.Factory;

public final class PilotWelcomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to Boolean for the Factory contract.
    return provide();
  }

  public static PilotWelcomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PilotWelcomeViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final PilotWelcomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PilotWelcomeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
