/*
 * Dagger members injector for UserProfileFragment that assigns a SnackbarHelper to uiUtils and an
 * EncryptedUserPrefs to userInfo. injectMembers reads each provider once per call, snackbar helper
 * first, and writes straight into the fragment's fields, so those fields must be visible from this
 * package. injectUserInfo is exposed on its own so userInfo can be set from a ready value without
 * a provider.
 */
package com.quadero.app.settings.userprofile;

import app.user3.EncryptedUserPrefs;

import app.version.SnackbarHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
   private final Provider<SnackbarHelper> uiUtilsProvider;

   private final Provider<EncryptedUserPrefs> userInfoProvider;

   public UserProfileFragment_MembersInjector(Provider<SnackbarHelper> uiUtilsProvider,
                                              Provider<EncryptedUserPrefs> userInfoProvider) {
      this.uiUtilsProvider = uiUtilsProvider;
      this.userInfoProvider = userInfoProvider;
   }

   public static MembersInjector<UserProfileFragment> create(Provider<SnackbarHelper> uiUtilsProvider,
                                                           Provider<EncryptedUserPrefs> userInfoProvider) {
      return new UserProfileFragment_MembersInjector(uiUtilsProvider, userInfoProvider);
   }

   @Override
   public void injectMembers(UserProfileFragment instance) {
      instance.uiUtils = uiUtilsProvider.get();
      injectUserInfo(instance, userInfoProvider.get());
   }

   public static void injectUserInfo(UserProfileFragment instance,
                                     EncryptedUserPrefs userInfo) {
      instance.userInfo = userInfo;
   }
}
