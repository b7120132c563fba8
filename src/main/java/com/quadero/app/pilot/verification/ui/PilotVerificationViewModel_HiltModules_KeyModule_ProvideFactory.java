/*
 * Dagger factory exposing the boolean returned by
 * PilotVerificationViewModel_HiltModules.KeyModule.provide(), which is always true. create()
 * returns one shared factory from InstanceHolder, and get() boxes the result of provide() into a
 * Boolean on each call.
 */
package com.quadero.app.pilot.verification.ui;

import dagger.internal.Factory;

public final class PilotVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PilotVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PilotVerificationViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final PilotVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PilotVerificationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
