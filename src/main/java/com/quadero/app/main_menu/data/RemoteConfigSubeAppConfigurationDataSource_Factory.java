/*
 * Dagger factory for RemoteConfigSubeAppConfigurationDataSource, which needs no dependencies.
 * create() hands out one shared factory held by InstanceHolder, while get() and newInstance()
 * build a new data source on every call rather than reusing one.
 */
package com.quadero.app.main_menu.data;

import dagger.internal.Factory;

public final class RemoteConfigSubeAppConfigurationDataSource_Factory implements Factory<RemoteConfigSubeAppConfigurationDataSource> {
  @Override
  public RemoteConfigSubeAppConfigurationDataSource get() {
    return newInstance();
  }

  public static RemoteConfigSubeAppConfigurationDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigSubeAppConfigurationDataSource newInstance(
      ) {
    return new RemoteConfigSubeAppConfigurationDataSource();
  }

  /**
   * The nested holder class defers building the shared factory until create() first reads
   * INSTANCE.
   */
  public static final class InstanceHolder {
    private static final RemoteConfigSubeAppConfigurationDataSource_Factory INSTANCE = new RemoteConfigSubeAppConfigurationDataSource_Factory();

    private InstanceHolder() {
    }
  }
}
