/*
 * Dagger factory for KeyModule's constant: create() always returns one shared instance, and get()
 * boxes the true from KeyModule.provide().
 */
package com.quadero.subeaccountstatus.physical.ui;

import dagger.internal.Factory;

public final class PhysicalSubeAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhysicalSubeAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhysicalSubeAccountViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Kept in a nested class so the instance is built on the first use of InstanceHolder, under
     * the JVM's class-initialization guarantees.
     */
    private static final PhysicalSubeAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhysicalSubeAccountViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
