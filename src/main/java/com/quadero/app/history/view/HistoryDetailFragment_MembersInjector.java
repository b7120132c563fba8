/*
 * Fills the nfcUtils field of a HistoryDetailFragment from its provider each time injectMembers
 * runs.
 */
package com.quadero.app.history.view;

import nfc.NfcUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

// Hilt generated code. Do not modify!
@SuppressWarnings({"unchecked", "rawtypes"})
public final class HistoryDetailFragment_MembersInjector implements MembersInjector<HistoryDetailFragment> {
  private final Provider<NfcUtils> nfcUtilsProvider;

  public HistoryDetailFragment_MembersInjector(Provider<NfcUtils> nfcUtilsProvider) {
    this.nfcUtilsProvider = nfcUtilsProvider;
  }

  public static MembersInjector<HistoryDetailFragment> create(
      Provider<NfcUtils> nfcUtilsProvider) {
    return new HistoryDetailFragment_MembersInjector(nfcUtilsProvider);
  }

  @Override
  public void injectMembers(HistoryDetailFragment instance) {
    // Every injection makes a fresh get call, so whether fragments share one NfcUtils depends on
    // the provider supplied.
    injectNfcUtils(instance, nfcUtilsProvider.get());
  }

  // Static so the field can be set directly, without an injector or a provider.
  public static void injectNfcUtils(HistoryDetailFragment instance, NfcUtils nfcUtils) {
    instance.nfcUtils = nfcUtils;
  }
}
