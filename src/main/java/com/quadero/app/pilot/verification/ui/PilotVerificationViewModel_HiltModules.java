package com.quadero.app.pilot.verification.ui;

import androidx.lifecycle.ViewModel;

/**
 * Hilt modules for PilotVerificationViewModel.
 */
public final class PilotVerificationViewModel_HiltModules {
  /**
   * Never instantiated. The class only groups the two nested modules.
   */
  private PilotVerificationViewModel_HiltModules() {
  }

  /**
   * Binds PilotVerificationViewModel as a ViewModel.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body. It only declares PilotVerificationViewModel as bound to the ViewModel type.
     */
    public abstract ViewModel binds(PilotVerificationViewModel viewmodel);
  }

  /**
   * Key entry for PilotVerificationViewModel; provide() always returns true.
   */
  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
