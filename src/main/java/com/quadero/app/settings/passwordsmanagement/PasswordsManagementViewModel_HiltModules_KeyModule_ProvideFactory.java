/*
 * Dagger factory for the KeyModule constant. get boxes the true from KeyModule.provide, and create
 * hands back one shared instance held in InstanceHolder.
 */
package com.quadero.app.settings.passwordsmanagement;

import dagger.internal.Factory;

public final class PasswordsManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PasswordsManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PasswordsManagementViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first used; JVM class initialization ensures this happens
     * only once.
     */
    private static final PasswordsManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasswordsManagementViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
