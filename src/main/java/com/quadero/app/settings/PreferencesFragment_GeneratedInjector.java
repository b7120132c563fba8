/*
 * Declares the one call that sets PreferencesFragment's injected members.
 */
package com.quadero.app.settings;

public interface PreferencesFragment_GeneratedInjector {
  void injectPreferencesFragment(PreferencesFragment preferencesFragment);
}
