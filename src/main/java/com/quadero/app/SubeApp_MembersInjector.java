/*
 * Dagger members injector for SubeApp. It holds two providers, and injectMembers takes one value
 * from each and writes it straight into SubeApp's fields.
 */
package com.quadero.app;

import com.quadero.app.common.data.SubeDataBase;

import app.user3.EncryptedUserPrefs;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SubeApp_MembersInjector implements MembersInjector<SubeApp> {
  private final Provider<EncryptedUserPrefs> userUserInfoProvider;

  private final Provider<SubeDataBase> dataBaseProvider;

  public SubeApp_MembersInjector(Provider<EncryptedUserPrefs> userUserInfoProvider,
      Provider<SubeDataBase> dataBaseProvider) {
    this.userUserInfoProvider = userUserInfoProvider;
    this.dataBaseProvider = dataBaseProvider;
  }

  public static MembersInjector<SubeApp> create(
      Provider<EncryptedUserPrefs> userUserInfoProvider,
      Provider<SubeDataBase> dataBaseProvider) {
    return new SubeApp_MembersInjector(userUserInfoProvider, dataBaseProvider);
  }

  /**
   * Writes the field directly, so SubeApp.dataBase must stay non-private and SubeApp must stay in
   * com.quadero.app.
   */
  public static void injectDataBase(SubeApp instance, SubeDataBase dataBase) {
    instance.dataBase = dataBase;
  }

  /**
   * Writes the field directly, the same way injectDataBase does, so SubeApp.userUserInfo must stay
   * non-private as well.
   */
  public static void injectUserUserInfo(SubeApp instance, EncryptedUserPrefs userUserInfo) {
    instance.userUserInfo = userUserInfo;
  }

  @Override
  public void injectMembers(SubeApp instance) {
    // Each call asks both providers for a value, and userUserInfo is written before dataBase.
    injectUserUserInfo(instance, userUserInfoProvider.get());
    injectDataBase(instance, dataBaseProvider.get());
  }
}
