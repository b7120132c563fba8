/*
 * Backs the main screen by exposing a running flag derived from the SUBE digital token flow, the
 * trip payment results and the user's names, and by routing cloud messages. Nothing starts until
 * init runs. It loads the names into userNamesLiveData, starts the continuous digital check and
 * begins collecting cloud messages in viewModelScope. onCleared stops the check. A feature
 * received through an intent is wrapped into a cloud message and handed to the repository.
 */
package com.quadero.app

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import appupdate.BaseAuthViewModel
import cloudmessage.SubeDigitalCloudMessageRepository
import app.cytevo.DigitalCheckDeps
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.logging.Logger2 as Logger
import draviTra.TripPaymentRepository
import draviTra.DraviTraRepository
import com.telvania.nssacommons.notifications.NssaCloudMessage
import com.quadero.app.common.notifications.Notifications
import com.quadero.app.domain.UserNames
import com.quadero.app.util.CheckShownTutorialUseCase
import com.quadero.app.util.TutorialStatus
import com.quadero.subedigital.common.data.model.SubeDigitalData
import com.quadero.subedigital.status.data.service.SubeDigitalService
import messaging.DebugScreenDependencies

class MainViewModel(
    private val context: Context,
    private val checkShownTutorialUseCase: CheckShownTutorialUseCase,
    private val getUserNamesUseCase: GetUserNamesUseCase,
    private val continuouslyCheckDigitalSubeUseCase: DigitalCheckDeps,
    val subeDigitalCloudMessageRepository: SubeDigitalCloudMessageRepository,
    tripPaymentRepository: TripPaymentRepository,
    val notifications: Notifications,
    private val subeDigitalDataRepository: DraviTraRepository
) : BaseAuthViewModel() {

    /**
     * The flag is true for any latest token result whose value is not SubeDigitalData.Unknown and
     * false for Unknown. The check runs for each collector of the mapped flow.
     */
    val subeDigitalServiceRunningStateFlow =
        subeDigitalDataRepository.tokenResultFlow.map {
            it.value !is SubeDigitalData.Unknown
        }

    val paymentResultDataLiveData = tripPaymentRepository.paymentResultDataLiveData

    /**
     * Only init's onResult writes this value; observers see nothing until the names have loaded.
     */
    private val _userNamesLiveData = MutableLiveData<UserNames>()
    val userNamesLiveData: LiveData<UserNames> = _userNamesLiveData

    // Routes each incoming cloud message to a notification, to the SUBE digital repository or to the fallback handler.
    private fun setupCloudMessages(viewModel: MainViewModel) {
        // The message flow comes from DebugScreenDependencies, not the constructor. Collection
        // lasts until viewModelScope is cancelled, and each call starts another collector, so init
        // should run once per view model.
        val cloudMessage = DebugScreenDependencies.cloudMessageFlow
        viewModel.viewModelScope.launch {
            cloudMessage.collect { nssaCloudMessage ->
                when (nssaCloudMessage.payload?.identifyFeature) {
                    "digital_charge_result" -> {
                        viewModel.notifications.createNotification(nssaCloudMessage)
                    }
                    "action_block_TT" -> {
                        viewModel.subeDigitalCloudMessageRepository.process(nssaCloudMessage)
                    }
                    "charge_payment_result" -> {
                        viewModel.notifications.createNotification(nssaCloudMessage)
                    }
                    "digital_charge_pending" -> {
                        viewModel.notifications.createNotification(nssaCloudMessage)
                    }
                    "action_renew_TT" -> {
                        viewModel.notifications.createNotification(nssaCloudMessage)
                    }
                    "action_suspend_TT" -> {
                        viewModel.subeDigitalCloudMessageRepository.process(nssaCloudMessage)
                    }
                    "action_fetch_balance" -> {
                        viewModel.subeDigitalCloudMessageRepository.process(nssaCloudMessage)
                    }
                    else -> {
                        DebugScreenDependencies.logger.log(nssaCloudMessage)
                    }
                }
            }
        }
    }

    /**
     * Processes the feature of a notification received through a new intent.
     */
    fun getNotificationDataFromIntent(identityFeature: String) {
        Logger.debug("onNewIntent called $identityFeature")
        // The message has no first argument and carries only the feature, so the repository
        // handles it like a cloud message with that feature.
        val cloudMessage = NssaCloudMessage(
            null,
            NssaCloudMessage.Payload(identityFeature, null, true)
        )
        viewModelScope.launch {
            subeDigitalCloudMessageRepository.process(cloudMessage)
        }
    }

    fun init() {
        // On success the names from GetUserNamesUseCase are stored, with the nickname falling back
        // to the first name when the alias is null or empty.
        this.callRepositoryMethod2(
            repositoryMethod = {
                getUserNamesUseCase.invoke()
            },
            onResult = { userNames ->
                _userNamesLiveData.value = userNames
            }
        )
        // The check started here is stopped in onCleared.
        continuouslyCheckDigitalSubeUseCase.run()
        setupCloudMessages(this)
    }

    override fun onCleared() {
        super.onCleared()
        continuouslyCheckDigitalSubeUseCase.stop()
    }

    fun stopSubeDigitalService() {
        // The stored context is used to stop the service through its launcher.
        SubeDigitalService.ServiceLauncher.stop(context)
    }

    fun wasTutorialShown(): Boolean {
        val status = checkShownTutorialUseCase.invoke()
        // Any status other than SHOWN gives false.
        return status == TutorialStatus.SHOWN
    }
}
