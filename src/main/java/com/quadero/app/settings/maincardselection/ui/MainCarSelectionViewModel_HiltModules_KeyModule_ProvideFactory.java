/*
 * Dagger factory for the KeyModule value. get boxes the constant true from KeyModule.provide, and
 * create returns one shared instance held in InstanceHolder.
 */
package com.quadero.app.settings.maincardselection.ui;

import dagger.internal.Factory;

public final class MainCarSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainCarSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MainCarSelectionViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built the first time InstanceHolder is used, and JVM class initialization makes that happen
     * once.
     */
    private static final MainCarSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainCarSelectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
