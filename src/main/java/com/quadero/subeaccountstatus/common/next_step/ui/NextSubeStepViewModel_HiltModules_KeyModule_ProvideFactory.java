/*
 * Serves KeyModule.provide as a Factory<Boolean>: get and the static provide both delegate to it,
 * so every call yields true, and create returns one shared instance.
 */
package com.quadero.subeaccountstatus.common.next_step.ui;

import dagger.internal.Factory;

public final class NextSubeStepViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NextSubeStepViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NextSubeStepViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises INSTANCE only when this holder is first touched, which happens on the
   * first create call.
   */
  public static final class InstanceHolder {
    private static final NextSubeStepViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NextSubeStepViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
