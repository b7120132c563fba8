/*
 * Supplies the boolean from KeyModule.provide, boxed as a Boolean by get, so every call yields
 * true.
 */
package com.quadero.subeaccountstatus.digitalsube.ui;

import dagger.internal.Factory;

public final class DigitalSubeAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DigitalSubeAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back one shared factory, built the first time InstanceHolder is touched; sharing works
    // because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DigitalSubeAccountViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final DigitalSubeAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DigitalSubeAccountViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
