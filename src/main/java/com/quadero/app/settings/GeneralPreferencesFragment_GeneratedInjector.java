/*
 * Contract the Hilt component implements to inject fields into GeneralPreferencesFragment.
 */
package com.quadero.app.settings;

public interface GeneralPreferencesFragment_GeneratedInjector {
  void injectGeneralPreferencesFragment(GeneralPreferencesFragment generalPreferencesFragment);
}
