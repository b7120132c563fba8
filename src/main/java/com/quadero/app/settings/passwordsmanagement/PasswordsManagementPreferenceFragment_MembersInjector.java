/*
 * Fills the nfcUtils and userAppInfo fields of a PasswordsManagementPreferenceFragment.
 * injectMembers fetches one value from each provider, NfcUtils first, and passes it to the
 * matching static setter. The static setters let other injection code set a single field with a
 * value it already holds.
 */
package com.quadero.app.settings.passwordsmanagement;

import nfc.NfcUtils;

import javax.inject.Provider;

import app.prefs.SharedPrefsHolder;

import dagger.MembersInjector;

public final class PasswordsManagementPreferenceFragment_MembersInjector implements MembersInjector<PasswordsManagementPreferenceFragment> {
  private final Provider<NfcUtils> nfcUtilsProvider;

  /**
   * Supplies the SharedPrefsHolder stored in the fragment's userAppInfo field.
   */
  private final Provider<SharedPrefsHolder> userAppInfoProvider;

  public PasswordsManagementPreferenceFragment_MembersInjector(
      Provider<NfcUtils> nfcUtilsProvider, Provider<SharedPrefsHolder> userAppInfoProvider) {
    this.nfcUtilsProvider = nfcUtilsProvider;
    this.userAppInfoProvider = userAppInfoProvider;
  }

  public static MembersInjector<PasswordsManagementPreferenceFragment> create(
      Provider<NfcUtils> nfcUtilsProvider, Provider<SharedPrefsHolder> userAppInfoProvider) {
    return new PasswordsManagementPreferenceFragment_MembersInjector(nfcUtilsProvider, userAppInfoProvider);
  }

  @Override
  public void injectMembers(PasswordsManagementPreferenceFragment instance) {
    injectNfcUtils(instance, nfcUtilsProvider.get());
    // The two fields are set independently of each other, so their order matters only if a
    // provider's get() has side effects.
    injectUserAppInfo(instance, userAppInfoProvider.get());
  }

  public static void injectNfcUtils(PasswordsManagementPreferenceFragment instance,
      NfcUtils nfcUtils) {
    instance.nfcUtils = nfcUtils;
  }

  public static void injectUserAppInfo(PasswordsManagementPreferenceFragment instance,
      SharedPrefsHolder userAppInfo) {
    instance.userAppInfo = userAppInfo;
  }
}
