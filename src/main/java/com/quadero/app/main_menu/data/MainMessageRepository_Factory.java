/*
 * Dagger factory that builds a MainMessageRepository from its single
 * SubeAppConfigurationDataSource dependency. get() pulls a value from the provider on each call
 * and passes it to newInstance, which just calls the constructor. Apart from that provider the
 * factory holds no state, so it caches no repository between calls.
 */
package com.quadero.app.main_menu.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainMessageRepository_Factory implements Factory<MainMessageRepository> {
  private final Provider<SubeAppConfigurationDataSource> subeAppConfigurationDataSourceProvider;

  public MainMessageRepository_Factory(
      Provider<SubeAppConfigurationDataSource> subeAppConfigurationDataSourceProvider) {
    this.subeAppConfigurationDataSourceProvider = subeAppConfigurationDataSourceProvider;
  }

  @Override
  public MainMessageRepository get() {
    return newInstance(subeAppConfigurationDataSourceProvider.get());
  }

  public static MainMessageRepository_Factory create(
      Provider<SubeAppConfigurationDataSource> subeAppConfigurationDataSourceProvider) {
    return new MainMessageRepository_Factory(subeAppConfigurationDataSourceProvider);
  }

  public static MainMessageRepository newInstance(
      SubeAppConfigurationDataSource subeAppConfigurationDataSource) {
    return new MainMessageRepository(subeAppConfigurationDataSource);
  }
}
