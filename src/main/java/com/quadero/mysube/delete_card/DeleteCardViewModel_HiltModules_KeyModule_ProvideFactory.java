/*
 * Wraps KeyModule.provide as a stateless Dagger factory. create hands out one shared instance from
 * InstanceHolder, which the JVM initialises on first access without explicit locking.
 */
package com.quadero.mysube.delete_card;

import dagger.internal.Factory;

public final class DeleteCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the constant true returned by KeyModule.provide.
    return provide();
  }

  public static DeleteCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeleteCardViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final DeleteCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteCardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
