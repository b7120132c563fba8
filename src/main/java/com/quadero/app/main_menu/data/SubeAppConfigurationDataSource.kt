/*
 * Source of the main-menu message texts, delivered as a flow of Resource results.
 */
package com.quadero.app.main_menu.data

import kotlinx.coroutines.flow.MutableSharedFlow
import app.remoteconfig.Resource

interface SubeAppConfigurationDataSource {
    var appConfigurationFlow: MutableSharedFlow<Resource<MainMessages>>
}
