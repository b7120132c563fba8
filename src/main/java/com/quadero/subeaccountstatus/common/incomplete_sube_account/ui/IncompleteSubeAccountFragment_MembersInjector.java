/*
 * Fills the two injected fields of an IncompleteSubeAccountFragment: injectMembers reads a
 * SnackbarHelper into uiUtils and an EncryptedUserPrefs into userInfo. The constructor and create
 * only keep the providers, so nothing is fetched until injectMembers runs, and every run calls get
 * on both providers again.
 */
package com.quadero.subeaccountstatus.common.incomplete_sube_account.ui;

import app.user3.EncryptedUserPrefs;

import app.version.SnackbarHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncompleteSubeAccountFragment_MembersInjector implements MembersInjector<IncompleteSubeAccountFragment> {
  private final javax.inject.Provider<SnackbarHelper> uiUtilsProvider;

  private final javax.inject.Provider<EncryptedUserPrefs> userInfoProvider;

  public IncompleteSubeAccountFragment_MembersInjector(Provider<SnackbarHelper> uiUtilsProvider,
      Provider<EncryptedUserPrefs> userInfoProvider) {
    this.uiUtilsProvider = uiUtilsProvider;
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<IncompleteSubeAccountFragment> create(
      Provider<SnackbarHelper> uiUtilsProvider, Provider<EncryptedUserPrefs> userInfoProvider) {
    return new IncompleteSubeAccountFragment_MembersInjector(uiUtilsProvider, userInfoProvider);
  }

  @Override
  public void injectMembers(IncompleteSubeAccountFragment instance) {
    instance.uiUtils = uiUtilsProvider.get();
    // userInfo is set through the static injectUserInfo, which a caller can also use on its own to
    // set that field without touching uiUtils.
    injectUserInfo(instance, userInfoProvider.get());
  }

  public static void injectUserInfo(IncompleteSubeAccountFragment instance,
      EncryptedUserPrefs userInfo) {
    instance.userInfo = userInfo;
  }
}
