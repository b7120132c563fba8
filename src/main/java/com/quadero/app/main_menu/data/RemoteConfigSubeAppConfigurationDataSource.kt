/*
 * Reads the five main-menu texts from remote config after a fetch and publishes them on a shared
 * flow that the repository consumes. Defaults come from the bundled XML resource.
 */
package com.quadero.app.main_menu.data

import kotlinx.coroutines.Dispatchers
import com.google.android.gms.tasks.Task
import com.quadero.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.Resource

class RemoteConfigSubeAppConfigurationDataSource : RemoteConfigManager(
    defaultConfigResource = R.xml.main_menu_remote_config_defaults
), SubeAppConfigurationDataSource {
    companion object {
        const val NO_CARD_TITLE_KEY = "main_status_no_card_title"
        const val NO_CARD_MESSAGE_KEY = "main_status_no_card_message"
        const val WITH_CARD_TITLE_KEY = "main_status_with_card_title"
        const val WITH_CARD_NO_NFC_MESSAGE_KEY = "main_status_with_card_message"
        const val WITH_CARD_NFC_MESSAGE_KEY = "main_status_with_card_nfc_message"
    }

    /**
     * The default MutableSharedFlow keeps no replay, so a result published before the repository
     * collects is lost.
     */
    override var appConfigurationFlow: MutableSharedFlow<Resource<MainMessages>> = MutableSharedFlow()

    /**
     * Values are read whether or not the task succeeded; a failed task only sets the onFetchError
     * flag.
     */
    override fun onCompletedFetch(task: Task<Boolean>) {
        val messages = MainMessages(
            noCardTitle = getRemoteConfigString(NO_CARD_TITLE_KEY),
            noCardMessage = getRemoteConfigString(NO_CARD_MESSAGE_KEY),
            withCardTitle = getRemoteConfigString(WITH_CARD_TITLE_KEY),
            withCardNoNfcMessage = getRemoteConfigString(WITH_CARD_NO_NFC_MESSAGE_KEY),
            withCardNfcMessage = getRemoteConfigString(WITH_CARD_NFC_MESSAGE_KEY)
        )
        // emit suspends, so publishing runs in a new coroutine on the IO dispatcher instead of on
        // the calling thread.
        CoroutineScope(Dispatchers.IO).launch {
            // Any NO_DATA value publishes Loading, which the repository turns into an ErrorResult.
            val resultingResource: Resource<MainMessages> =
                if (messages.incomplete()) Resource.Loading()
                else Resource.Success(messages, onFetchError = !task.isSuccessful)
            appConfigurationFlow.emit(resultingResource)
        }
    }
}
