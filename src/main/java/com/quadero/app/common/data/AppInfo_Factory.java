/*
 * Dagger factory for AppInfo. get() builds a new AppInfo on each call from the AppDatabase that
 * appSharedPreferencesManagerProvider returns. create() stores the provider, and newInstance()
 * builds one directly from a given database.
 */
package com.quadero.app.common.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.storage2.AppDatabase;

public final class AppInfo_Factory implements Factory {
  private final Provider<AppDatabase> appSharedPreferencesManagerProvider;

  public AppInfo_Factory(Provider<AppDatabase> appSharedPreferencesManagerProvider) {
    this.appSharedPreferencesManagerProvider = appSharedPreferencesManagerProvider;
  }

  @Override
  public AppInfo get() {
    // The provider is queried on every call rather than cached, so each AppInfo gets whatever
    // database instance the provider yields then.
    return newInstance(appSharedPreferencesManagerProvider.get());
  }

  public static AppInfo_Factory create(
      Provider<AppDatabase> appSharedPreferencesManagerProvider) {
    return new AppInfo_Factory(appSharedPreferencesManagerProvider);
  }

  public static AppInfo newInstance(AppDatabase appSharedPreferencesManager) {
    return new AppInfo(appSharedPreferencesManager);
  }
}
