/*
 * Dagger factory for the KeyModule's Boolean, which is always true because provide just forwards
 * to UserPreferencesViewModel_HiltModules.KeyModule.provide. create returns one shared instance
 * from InstanceHolder. The class loader sets that instance up on first access, so no locking is
 * needed.
 */
package com.quadero.app.settings.userpreferences;

import dagger.internal.Factory;

public final class UserPreferencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserPreferencesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserPreferencesViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final UserPreferencesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserPreferencesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
