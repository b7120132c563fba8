/*
 * Holds the two Hilt modules for AboutUsViewModel: BindsModule maps the view model to ViewModel,
 * and KeyModule's provide() supplies the constant true.
 */
package com.quadero.app.about_us;

import androidx.lifecycle.ViewModel;

public final class AboutUsViewModel_HiltModules {
  private AboutUsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AboutUsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
