/*
 * Contract the Hilt component implements to fill a UserPreferencesFragment's injected members.
 */
package com.quadero.app.settings.userpreferences;

public interface UserPreferencesFragment_GeneratedInjector {
   void injectUserPreferencesFragment(UserPreferencesFragment userPreferencesFragment);
}
