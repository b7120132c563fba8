/*
 * Hilt binding in the singleton component: wherever SubeAppConfigurationDataSource is injected,
 * RemoteConfigSubeAppConfigurationDataSource is supplied. That class must itself be constructible
 * by Hilt.
 */
package com.quadero.app.main_menu.data

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SubeAppConfigurationDataSourceModule {
    @Binds
    abstract fun bindSubeAppConfigurationDataSource(
        remoteConfigSubeAppConfigurationDataSource: RemoteConfigSubeAppConfigurationDataSource
    ): SubeAppConfigurationDataSource
}
