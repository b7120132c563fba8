/*
 * The fragment component is cast to this type to inject members into a
 * PasswordsManagementPreferenceFragment.
 */
package com.quadero.app.settings.passwordsmanagement;

public interface PasswordsManagementPreferenceFragment_GeneratedInjector {
  void injectPasswordsManagementPreferenceFragment(
      PasswordsManagementPreferenceFragment passwordsManagementPreferenceFragment);
}
