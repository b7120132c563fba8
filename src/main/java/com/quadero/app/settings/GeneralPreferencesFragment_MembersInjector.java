/*
 * Injects the NfcUtils field into a GeneralPreferencesFragment. injectMembers pulls one value from
 * the provider per call and delegates to the static injectNfcUtils. That method assigns the field
 * directly and can also be called with an instance obtained elsewhere.
 */
package com.quadero.app.settings;

import nfc.NfcUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralPreferencesFragment_MembersInjector implements MembersInjector<GeneralPreferencesFragment> {
  private final Provider<NfcUtils> nfcUtilsProvider;

  public GeneralPreferencesFragment_MembersInjector(Provider<NfcUtils> nfcUtilsProvider) {
    this.nfcUtilsProvider = nfcUtilsProvider;
  }

  public static MembersInjector<GeneralPreferencesFragment> create(
      Provider<NfcUtils> nfcUtilsProvider) {
    return new GeneralPreferencesFragment_MembersInjector(nfcUtilsProvider);
  }

  @Override
  public void injectMembers(GeneralPreferencesFragment instance) {
    injectNfcUtils(instance, nfcUtilsProvider.get());
  }

  public static void injectNfcUtils(GeneralPreferencesFragment instance, NfcUtils nfcUtils) {
    instance.nfcUtils = nfcUtils;
  }
}
