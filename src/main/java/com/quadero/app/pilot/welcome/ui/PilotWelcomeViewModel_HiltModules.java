/*
 * Groups the Hilt module declarations for PilotWelcomeViewModel: BindsModule binds it as a
 * ViewModel, and KeyModule provides a constant true value.
 */
package com.quadero.app.pilot.welcome.ui;

import androidx.lifecycle.ViewModel;

public final class PilotWelcomeViewModel_HiltModules {
  private PilotWelcomeViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(PilotWelcomeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
