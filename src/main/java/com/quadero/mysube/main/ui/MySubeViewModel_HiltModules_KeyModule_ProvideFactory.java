/*
 * Exposes KeyModule.provide as a stateless Dagger factory. create returns one shared instance from
 * InstanceHolder, which the JVM builds on first access without explicit locking.
 */
package com.quadero.mysube.main.ui;

import dagger.internal.Factory;

public final class MySubeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the constant true returned by KeyModule.provide.
    return provide();
  }

  public static MySubeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MySubeViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final MySubeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MySubeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
