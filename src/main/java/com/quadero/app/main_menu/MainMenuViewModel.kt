/*
 * Drives the main menu screen by merging the physical card's registration status, the digital
 * card's status and the card type into one stream, then turning that stream into menu messages and
 * LiveData for the UI. A refresh pass, checkStatus, fetches the balance, benefits, ATS status and
 * registration status; it runs on creation, on a matching push message and when pending charges
 * exist. The registration fetch is wrapped in a loading flag that feeds the combined stream.
 * Repository work goes through callRepositoryMethod2 from the base class, and the screen reads
 * results only through the read-only LiveData getters. Some flags live in shared preferences:
 * whether to resend the cloud token, the pilot-zone state and whether to start digital card
 * creation on its own.
 */
package com.quadero.app.main_menu

import android.content.SharedPreferences
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import appupdate.BaseAuthViewModel
import com.telvania.nssacommons.notifications.NssaCloudMessage
import com.telvania.nssacommons.system.nfc.NfcCompatibility
import com.quadero.app.benefits.domain.SocialBenefitsUseCase
import com.quadero.app.benefits.model.BenefitMessageData
import com.quadero.app.history.domain.GetActivitiesUseCase
import com.quadero.app.history.domain.UserActivitiesData
import com.quadero.app.main_menu.data.MainMessage
import com.quadero.app.main_menu.data.MainMessageRepository
import com.quadero.app.main_menu.domain.GetDigitalSelbeRenFullStatusUseCase
import com.quadero.subecommons.data.PhysicalSelbeRenRepository
import com.quadero.subecommons.data.PhysicalSelbeRenStatus
import com.quadero.subecommons.data.SocialBenefitsRepository
import com.quadero.subedigital.common.data.model.CardState
import com.quadero.subedigital.common.data.model.SubeDigitalData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.livedata.EmptyError
import app.livedata.ErrorResult
import app.livedata.SingleEventLiveData
import app.livedata.SuccessResult
import messaging.DebugScreenDependencies
import nfc.NfcUtils
import app.resource.NssaResource
import app.resource.ResourceStatus.ERROR
import app.resource.ResourceStatus.SUCCESS
import app.resource.TokenStore
import app.session2.CloudTokenSyncer
import app.storage2.ValueResult as ApiResult
import app.travel.NfcSession
import app.trip.state.DigitalCardState
import draviTra.DraviTraRepository

/**
 * All stream wiring and the first checkStatus run happen in init, so a new instance starts
 * fetching as soon as it is built.
 */
class MainMenuViewModel(
    appInfo: TokenStore,
    private val deviceTokenUseCase: CloudTokenSyncer,
    private val getActivitiesUseCase: GetActivitiesUseCase,
    private val physicalSelbeRenRepository: PhysicalSelbeRenRepository,
    private val socialBenefitsUseCase: SocialBenefitsUseCase,
    internal val subeDigitalDataRepository: DraviTraRepository,
    getDigitalSelbeRenFullStatusUseCase: GetDigitalSelbeRenFullStatusUseCase,
    private val digitalSubeUtils: NfcSession,
    internal val mainMenuRepository: MainMessageRepository,
    internal val nfcUtils: NfcUtils,
    private val socialBenefitsRepository: SocialBenefitsRepository
) : BaseAuthViewModel() {

    /**
     * Set only when getActivities succeeds; a failed call leaves the previous value in place.
     */
    private var _activitiesLiveData = MutableLiveData<NssaResource<UserActivitiesData, String>>()
    private val _benefitsLiveData = MutableLiveData<NssaResource<BenefitMessageData, String>>()
    /**
     * Exposed as internal so code in the same module can write to it; every value written here in
     * this class has status SUCCESS and no error text.
     */
    internal val _bothSubeCardsFullStatusLiveData = MutableLiveData<NssaResource<BothSubeCardsFullStatus, String>>()
    /**
     * Fired by setting null, once the benefits call ends either way; it does not wait for the
     * registration-status fetch.
     */
    private val _statusCheckingFinishEvent = SingleEventLiveData<Unit>()
    internal val _mainMessageLiveData = MutableLiveData<NssaResource<MainMessage, String>>()

    /**
     * A shared stream of incoming push messages; init listens to it to rerun checkStatus.
     */
    private val pushNotificationEvent: SharedFlow<NssaCloudMessage> = DebugScreenDependencies.cloudMessageEvents
    /**
     * No initial value; it replays the latest emission, and tryEmit always succeeds (the oldest
     * value is dropped), so the status checkStatus sets before anyone collects is not lost.
     */
    private var updatingFlow = MutableSharedFlow<Boolean>(1, 0, BufferOverflow.DROP_OLDEST)
    /**
     * Assigned in init before anything collects it, so the lateinit fields are always set by the
     * time they are read.
     */
    private lateinit var updatablePhysicalSelbeRenStatusFlow:
            Flow<ApiResult<PhysicalSelbeRenStatus>>
    private lateinit var bothSubeCardsFullStatusFlow: Flow<BothSubeCardsFullStatus>

    init {
        // Flows
        updatablePhysicalSelbeRenStatusFlow =
            combine(
                physicalSelbeRenRepository.cardStatusStore,
                updatingFlow
            ) { physicalSelbeRenStatus, isUpdating ->
                ApiResult(
                    value = physicalSelbeRenStatus,
                    isLoading = isUpdating
                )
            }
        val updatableDigitalSelbeRenFullStatusFlow = getDigitalSelbeRenFullStatusUseCase
            .updatableDigitalSelbeRenFullStatusFlow

        val typeChangesFlow = physicalSelbeRenRepository.cardTypeStore
        // combine emits only after each of the three sources has emitted once, then again on any
        // change; the first value therefore needs both a card status and the first loading flag
        // from checkStatus.
        bothSubeCardsFullStatusFlow =
            combine( updatablePhysicalSelbeRenStatusFlow, updatableDigitalSelbeRenFullStatusFlow, typeChangesFlow,
            ) { physicalStatus, digitalStateData, cardType ->
                    BothSubeCardsFullStatus(
                        updatablePhysicalSelbeRenStatus = physicalStatus,
                        // The digital card status is dropped below Android 8.0
                        updatableDigitalSelbeRenFullStatus =
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) null else digitalStateData,
                        cardType
                    )
                }
        // Operations
        checkStatus()

        viewModelScope.launch {
            mainMenuRepository.mainMessageFlow.collect {
                // A success that still carries an error keeps the data and adds a stale-data
                // warning; an error result clears the data and sets a generic failure text.
                _mainMessageLiveData.value = when (it) {
                    is SuccessResult -> {
                        NssaResource(
                            status = SUCCESS,
                            data = it.value,
                            errorData = if (it.error != null) {
                                "Podrías estar viendo datos desactualizados"
                            } else null
                        )
                    }
                    is ErrorResult -> {
                        NssaResource(
                            status = ERROR,
                            data = null,
                            errorData = "Error al recuperar datos"
                        )
                    }
                }
            }
        }

        // Missing key reads as false, so the token is resent only when something earlier stored
        // true.
        val preferences = appInfo.appSharedPreferencesManager.preferences as SharedPreferences
        val mustUpdateCloudDeviceToken = preferences.getBoolean(
            "MUST_UPDATE_CLOUD_MESSAGING_TOKEN_KEY", false
        )
        if (mustUpdateCloudDeviceToken) {
            updateDeviceToken()
        }
        viewModelScope.launch {
            pushNotificationEvent.collect {
                // Messages with no payload or a different feature id are ignored.
                if (it.payload?.identifyFeature == "CHECK_SUBE_STATUS") {
                    checkStatus()
                }
            }
        }

        viewModelScope.launch {
            bothSubeCardsFullStatusFlow.collect { bothSubeCardsFullStatus ->
                val physicalSelbeRenStatus =
                    bothSubeCardsFullStatus.updatablePhysicalSelbeRenStatus.value
                val digitalSubeStatus =
                    bothSubeCardsFullStatus.updatableDigitalSelbeRenFullStatus?.value?.digitalSubeStatus

                // True only when the physical card is NoCard and the digital status is
                // WithoutCardState; for example below Android 8.0 the digital status is null, so a
                // NoCard user matches neither this check nor the next one, and no menu messages
                // are resolved.
                val withoutOrWithCardAndUnknown: Boolean = physicalSelbeRenStatus is PhysicalSelbeRenStatus.NoCard
                        && digitalSubeStatus is DigitalCardState.MessageState.BlockedState.WithoutCardState
                // True for a registered physical card, or for any digital MessageState other than
                // WithoutCardState.
                val withCardAndUnknown = (physicalSelbeRenStatus is PhysicalSelbeRenStatus.WithCard
                        || (digitalSubeStatus is DigitalCardState.MessageState
                        && digitalSubeStatus !is DigitalCardState.MessageState.BlockedState.WithoutCardState))


                if (withoutOrWithCardAndUnknown) {
                    mainMenuRepository.resolveMessagesForNoCard()
                }

                if (withCardAndUnknown ) {
                    // Only NXP NFC support picks the NFC message set; any other compatibility
                    // result gets the no-NFC set.
                    if (nfcUtils.getNfcCompatibility() == NfcCompatibility.NFC_NXP_SUPPORTED) {
                        mainMenuRepository.resolveMessagesForWithCardNfc()
                    } else {
                        mainMenuRepository.resolveMessagesForWithCardNoNfc()
                    }
                }
                // Stores true in preferences for mustAutoStartDigitalCardCreation to read; nothing
                // in this class stores false.
                if (digitalSubeStatus is DigitalCardState.UnknownState) {
                    setAutoStartDigitalCardCreation(true)
                }
                _bothSubeCardsFullStatusLiveData.value =
                    NssaResource(
                        SUCCESS,
                        bothSubeCardsFullStatus,
                        null
                    )
            }
        }
    }

    /**
     * Fire-and-forget: both success and failure are ignored, so only the repository's own state
     * reflects the result.
     */
    private fun checkAtsStatus() {
        callRepositoryMethod2(
            repositoryMethod = { socialBenefitsRepository.fetchAtsStatus() },
            onResult = { /* Do nothing */ },
            onError = { /* Do nothing */ }
        )
    }

    /**
     * Refreshes the digital card data first and tells the syncer whether card data is available,
     * so the token sync depends on that refresh.
     */
    private fun updateDeviceToken() {
        callRepositoryMethod2(
            repositoryMethod = {
                deviceTokenUseCase.syncToken(
                subeDigitalDataRepository.refreshCardData().value is SubeDigitalData.KnownState.CardDataAvailable)
            },
            onResult = { },
        )
    }

    fun checkStatus() {
        // Launched on its own and not awaited, so the balance may arrive before or after the other
        // fetches below.
        viewModelScope.launch {
            subeDigitalDataRepository.fetchBalance()
        }
        callRepositoryMethod2(
            repositoryMethod = {
                socialBenefitsUseCase()
            },
            onResult = {
                _benefitsLiveData.value = NssaResource(SUCCESS, it, null)
                _statusCheckingFinishEvent.value = null
            },
            onError = {
                _statusCheckingFinishEvent.value = null
            }
        )
        checkAtsStatus()
        // Marks the physical status as loading; the flag returns to false on both success and
        // error of the fetch, so isLoading in the combined stream covers only this call.
        updatingFlow.tryEmit(true)
        callRepositoryMethod2(
            repositoryMethod = {
                physicalSelbeRenRepository.fetchRegistrationStatus()
            },
            onResult = { _ ->
                updatingFlow.tryEmit(false)
            },
            onError = {
                updatingFlow.tryEmit(false)
            }
        )
    }

    /**
     * Only the stored string "ALLOWED" yields true; a missing key falls back to "UNDEFINED", which
     * maps to Undefined and returns false, as does "NOT_ALLOWED" or any other string.
     */
    fun digitalSubeAllowed(): Boolean {
        val preferences = digitalSubeUtils.userInfo.keyPreferences.preferences as SharedPreferences
        val cardState = when (preferences.getString("IN_PILOT_ZONE_KEY", "UNDEFINED")!!) {
            "ALLOWED" -> CardState.Allowed
            "NOT_ALLOWED" -> CardState.NotAllowed
            else -> CardState.Undefined
        }
        return cardState is CardState.Allowed
    }

    /**
     * Reruns the whole checkStatus pass only when charges are pending; false leaves everything as
     * it is.
     */
    fun fetchIfPendingCharges() {
        callRepositoryMethod2(
            repositoryMethod = {
                physicalSelbeRenRepository.hasPendingCharges()
            },
            onResult = { hasPendingCharges ->
                if (hasPendingCharges) {
                    checkStatus()
                }
            }
        )
    }

    /**
     * Both arguments are passed through to the use case unchanged, including a null registryQty.
     */
    fun getActivities(registryQty: Int?, useDate: Boolean) {
        callRepositoryMethod2(
            repositoryMethod = {
                getActivitiesUseCase(registryQty, useDate)
            },
            onResult = { userActivities ->
                _activitiesLiveData.value = NssaResource(SUCCESS, userActivities, null)
            }
        )
    }

    val activitiesLiveData: LiveData<NssaResource<UserActivitiesData, String>>
        get() = _activitiesLiveData

    val benefitsLiveData: LiveData<NssaResource<BenefitMessageData, String>>
        get() = _benefitsLiveData

    val bothSubeCardsFullStatusLiveData:
        LiveData<NssaResource<BothSubeCardsFullStatus, String>>
        get() = _bothSubeCardsFullStatusLiveData

    val messageLiveData: LiveData<NssaResource<MainMessage, String>>
        get() = _mainMessageLiveData

    val statusCheckingFinishEvent: LiveData<Unit>
        get() = _statusCheckingFinishEvent

    /**
     * Reads the same key that setAutoStartDigitalCardCreation writes; false until something stores
     * true.
     */
    fun mustAutoStartDigitalCardCreation(): Boolean {
        val preferences = digitalSubeUtils.userInfo.keyPreferences.preferences as SharedPreferences
        return preferences.getBoolean(
            "MUST_AUTO_START_DIGITAL_CARD_CREATION_KEY",
            false
        )
    }

    fun setAutoStartDigitalCardCreation(must: Boolean) {
        digitalSubeUtils.userInfo.keyPreferences.putBoolean(
            "MUST_AUTO_START_DIGITAL_CARD_CREATION_KEY",
            must
        )
    }

    /**
     * Passes its own Main-dispatcher scope to callRepositoryMethod2, while the fetch itself is run
     * through runInIoContext.
     */
    fun updateDigitalSube() {
        callRepositoryMethod2(
            CoroutineScope(Dispatchers.Main),
            {
                subeDigitalDataRepository.runInIoContext {
                    subeDigitalDataRepository.fetchDraviTraV6(pinSube = null)
                }
            },
            { },
            {
                // Only EmptyError posts a generic message to errorLiveData, so other errors show
                // nothing here; success is ignored as well.
                if (it is EmptyError) {
                    (errorLiveData as MutableLiveData<String>).value = "Ocurrió un error inesperado"
                }
            }
        )
    }
}
