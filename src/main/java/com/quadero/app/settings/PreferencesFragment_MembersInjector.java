/*
 * Fills the nfcUtils and digitalSubeUtils fields of a PreferencesFragment. injectMembers fetches
 * one value from each held source and passes it to the matching static setter. The setters write
 * the fields directly, so they can also be called on their own with ready values.
 */
package com.quadero.app.settings;

import digitalsube.DigitalSubeUtils;

import nfc.NfcUtils;

import uq.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PreferencesFragment_MembersInjector implements a_2<PreferencesFragment> {
  private final or.a_2<NfcUtils> nfcUtilsProvider;

  private final or.a_2<DigitalSubeUtils> digitalSubeUtilsProvider;

  public PreferencesFragment_MembersInjector(or.a_2<NfcUtils> nfcUtilsProvider,
      or.a_2<DigitalSubeUtils> digitalSubeUtilsProvider) {
    this.nfcUtilsProvider = nfcUtilsProvider;
    this.digitalSubeUtilsProvider = digitalSubeUtilsProvider;
  }

  public static a_2<PreferencesFragment> create(or.a_2<NfcUtils> nfcUtilsProvider,
      or.a_2<DigitalSubeUtils> digitalSubeUtilsProvider) {
    return new PreferencesFragment_MembersInjector(nfcUtilsProvider, digitalSubeUtilsProvider);
  }

  @Override
  public void injectMembers(PreferencesFragment instance) {
    // Values are fetched at injection time, NfcUtils first and then DigitalSubeUtils.
    injectNfcUtils(instance, nfcUtilsProvider.get());
    injectDigitalSubeUtils(instance, digitalSubeUtilsProvider.get());
  }

  public static void injectNfcUtils(PreferencesFragment instance, NfcUtils nfcUtils) {
    instance.nfcUtils = nfcUtils;
  }

  public static void injectDigitalSubeUtils(PreferencesFragment instance,
      DigitalSubeUtils digitalSubeUtils) {
    instance.digitalSubeUtils = digitalSubeUtils;
  }
}
