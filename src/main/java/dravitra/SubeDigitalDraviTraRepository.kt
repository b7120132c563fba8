/*
 * Keeps the card's stored data and publishes it to collectors through a replaying shared flow,
 * pairing each emission with a flag that is true before a server request and false once the stored
 * data has been updated. The token requests (v4 and v6) send the device data and the current trip
 * token. The v6 request maps each response kind to a card state, stores it, checks the balance
 * reminder, syncs the device token and saves the newly generated key pair only for a valid
 * response. Validator events mark the stored card blocked or suspended, and pending transactions
 * are sent through the transaction repository, with a shared companion flag recording whether the
 * last attempt failed. Callers must let storage be updated before emitUserInfoState runs, since
 * every false-flag emission re-reads the storage.
 */
package draviTra

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import android.content.Context
import android.util.Base64
import app.storage2.ApiResponseMapper
import app.storage2.ValueResult as ApiResult
import crypto.Ed25519KeyPairGenerator
import app.session2.CloudTokenSyncer as SyncDeviceTokenUseCase
import app.livedata.ApiResult as ApiError
import app.livedata.ApiSuccess
import app.livedata.EmptyError
import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import app.logging.Logger2
import app.movements.repository.MovementRepository2
import java.util.Date
import app.travel.HexUtils
import app.travel.TripNotifier
import dravitra.DraviTraRepository as V4DraviTraRepository
import app.version.SystemUtils
import com.quadero.subedigital.common.data.model.SubeDigitalData
import com.quadero.subedigital.common.data.model.SubeDigitalDataStorage
import com.quadero.subedigital.status.data.api.dravitra.model.BalanceResponseBody
import com.quadero.subedigital.status.data.api.dravitra.model.NfcDraviTraData
import com.quadero.subedigital.status.data.api.dravitra.model.QrDraviTraData
import com.quadero.subedigital.status.data.api.dravitra.model.DraviTraV4RequestBody
import com.quadero.subedigital.status.data.api.dravitra.model.DraviTraV6RequestBody
import com.quadero.subedigital.status.data.api.dravitra.model.DraviTraV6Response
import com.quadero.subedigital.status.data.api.dravitra.model.DraviTraV6ResponseStructure
import com.quadero.subedigital.status.data.model.DraviTra
import pendingtransaction.PendingTransactionRepository

/**
 * Inherits mapResponse from ApiResponseMapper, which turns an error response into the
 * RepositoryResult returned by both token requests.
 */
class DraviTraRepository(
    private val draviTraApiDataSource: V4DraviTraRepository,
    private val subeDigitalUserInfo: SubeDigitalDataStorage,
    private val transactionRepository: PendingTransactionRepository,
    private val movementsRepository: MovementRepository2,
    private val deviceTokenUseCase: SyncDeviceTokenUseCase,
    private val systemUtils: SystemUtils,
    private val context: Context,
) : ApiResponseMapper() {

    /**
     * With replay = 1, a new collector first receives the latest emission, so screens that
     * subscribe late still get the current card state.
     */
    private val _draviTraSharedFlow: MutableSharedFlow<ApiResult<SubeDigitalData>> = MutableSharedFlow(replay = 1)
    val subeDigitalDataFlow = _draviTraSharedFlow.asSharedFlow()
    // The same flow, under the name that the token-status readers use.
    val tokenResultFlow = subeDigitalDataFlow

    /**
     * Exposed straight from storage, so balance changes made by fetchBalance or fetchDraviTraV6
     * reach its readers without passing through the shared flow.
     */
    val cardState = subeDigitalUserInfo.balanceResponseState

    init {
        // With no collectors yet, tryEmit only fills the replay cache, so the first collector
        // starts from the stored data with the flag false.
        _draviTraSharedFlow.tryEmit(ApiResult(subeDigitalUserInfo.getSubeDigitalData(), false))
    }

    val mutex = Mutex()

    /**
     * Body with only the device data; the token and the third argument are null. It is used for
     * the balance query and for every sendDraviTraV4 call.
     */
    fun createRequestBody() = DraviTraV4RequestBody(
        deviceData = HexUtils.hexToLong(systemUtils.getDeviceData()),
        draviTra = null,
        null
    )

    /**
     * Acts only on a card whose state carries travel constraints; for any other state it returns
     * before emitting anything.
     */
    suspend fun handleBlockedOrSuspendedCard(state: CardDisableReason) {
        val data = subeDigitalUserInfo.getSubeDigitalData()
        if (data is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints) {
            // Announces the pending change with the flag true; emitUserInfoState at the end
            // publishes the disabled state with the flag false.
            _draviTraSharedFlow.emit(ApiResult(subeDigitalUserInfo.getSubeDigitalData(), true))
        } else {
            return
        }

        val message = when (state) {
            // Both suspension reasons give the suspended message, and every other reason gives the
            // blocked message, e.g. BLOCKED gives "TARJETA BLOQUEADA".
            CardDisableReason.SUSPENDED, CardDisableReason.SUSPENDED_BY_NO_SELF_ISSUE -> {
                Logger2.error("SubeDigital Suspendida por $state")
                "TARJETA SUSPENDIDA"
            }
            else -> {
                Logger2.error("SubeDigital Bloqueada por $state")
                "TARJETA BLOQUEADA"
            }
        }

        // The smart cast from the check above still holds here because the else branch returned,
        // so the card number, balance and constraints can be read directly.
        val wrongData = data
        val newData = SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Disabled(
            cardNumber = wrongData.cardNumber,
            balance = wrongData.balance,
            travelConstraints = wrongData.travelConstraints,
            statusMessage = message
        )

        // The new state keeps the same token and balance; only the type and the status message
        // change.
        subeDigitalUserInfo.setSubeDigitalData(newData)
        emitUserInfoState()
    }

    suspend fun requestDraviTraV4(): RepositoryResult<Unit> {
        // Without card data there is nothing to send, so the method fails with an empty error and
        // emits nothing.
        val userData = subeDigitalUserInfo.getSubeDigitalData() as? SubeDigitalData.KnownState.CardDataAvailable
            ?: return ErrorResult(EmptyError())

        _draviTraSharedFlow.emit(ApiResult(subeDigitalUserInfo.getSubeDigitalData(), true))

        // The token's NFC hex is sent only when the card carries travel constraints; otherwise the
        // field is null.
        val body = DraviTraV4RequestBody(
            deviceData = HexUtils.hexToLong(systemUtils.getDeviceData()),
            draviTra = (userData as? SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints)?.travelConstraints?.nfc?.hexData
        )
        when (val draviTraV4Response = draviTraApiDataSource.fetchDraviTraV4(body)) {
            is ApiSuccess -> {
                // On success the stored card state is reset to Unknown before it is emitted, and
                // the device token is synced with false.
                subeDigitalUserInfo.setSubeDigitalData(SubeDigitalData.Unknown())
                emitUserInfoState()
                deviceTokenUseCase.syncToken(false)
                return SuccessResult(Unit)
            }
            is ApiError -> {
                // On failure the stored data is left as it was, and re-emitting it clears the flag
                // set above.
                emitUserInfoState()
                return mapResponse(draviTraV4Response)
            }
        }
    }

    /**
     * Always reads storage at emission time, so it publishes whatever the last setSubeDigitalData
     * call stored.
     */
    suspend fun emitUserInfoState() {
        _draviTraSharedFlow.emit(ApiResult(subeDigitalUserInfo.getSubeDigitalData(), false))
    }

    suspend fun fetchBalance() {
        val response = draviTraApiDataSource.fetchBalance(createRequestBody())
        // Any non-success response, or a success with a null value, is replaced by a default
        // BalanceResponseBody, which storage still receives.
        val balance = ((response as? ApiSuccess<BalanceResponseBody>)?.value) ?: BalanceResponseBody()
        subeDigitalUserInfo.updateBalance(balance)
    }

    suspend fun fetchDraviTraV6(pinSube: Int?): RepositoryResult<SubeDigitalData> {
        //Obtengo el par de claves Ed25519 (pública y privada)
        val keyPair = Ed25519KeyPairGenerator.generateEd25519KeyPairByteArrays()
        val publicKey = keyPair.first
        val publicKeyHexa = HexUtils.bytesToHex(publicKey)
        Logger2.verbose("${Date()} - inicio fetch()")
        Logger2.verbose("${Date()} - inicio fetch()")
        _draviTraSharedFlow.emit(ApiResult(subeDigitalUserInfo.getSubeDigitalData(), true))

        val deviceData = HexUtils.hexToLong(systemUtils.getDeviceData())
        val data = subeDigitalUserInfo.getSubeDigitalData()
        // Only a card with travel constraints contributes its token hex; in every other state the
        // request carries a null token.
        val draviTraHexaData = if (data is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints)
            SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.getDraviTraHexaData(data) else null

        // The token and the PIN are printed as "****" when present and as null when absent.
        Logger2.debug(
            StringBuilder("QR-TEST ")
                .append("getRequestV5BodyData\n\n=====================================================\n")
                .append("deviceData = $deviceData").append('\n')
                .append("draviTra = ${draviTraHexaData?.let { "****" }}").append('\n')
                .append("pinSube = ${pinSube?.let { "****" }}").append('\n')
                .append("upk = $publicKeyHexa").append('\n')
                .toString()
        )

        val body = DraviTraV6RequestBody(
            deviceData = deviceData,
            draviTra = draviTraHexaData,
            pinSube = pinSube,
            upk = publicKeyHexa
        )

        Logger2.verbose("==================== abtV5RequestV5Body ====================")
        Logger2.verbose("abtV5RequestV5Body: deviceData = ${body.deviceData}, upk = ${body.upk}")
        Logger2.verbose("==================== abtV5RequestV5Body ====================")

        logUsefulDraviTra("Request: DraviTra devuelto", body.draviTra)

        when (val draviTraV5Response = draviTraApiDataSource.fetchDraviTraV6(body)) {
            is ApiSuccess -> {
                // A success with no body emits the stored data unchanged, sends the plain v4 body
                // and fails with an empty error, so the generated key pair is dropped.
                val balanceToIncludeInV6Response: DraviTraV6Response = draviTraV5Response.value ?: run {
                    emitUserInfoState()
                    draviTraApiDataSource.sendDraviTraV4(createRequestBody())
                    return ErrorResult(EmptyError())
                }
                // Failed, not-found and rejected responses become the three no-card states;
                // blocked becomes AlreadyInUse; expired and unknown become Disabled; only a valid
                // response yields a usable card with a token.
                val newData = when (balanceToIncludeInV6Response) {
                    is DraviTraV6Response.DraviTraV6ErrorResponse -> {
                        when (balanceToIncludeInV6Response) {
                            is DraviTraV6Response.DraviTraV6ErrorResponse.DraviTraV6FailedResponse -> {
                                SubeDigitalData.KnownState.CardDataNotAvailable.Unavailable(balanceToIncludeInV6Response.statusMessage)
                            }
                            is DraviTraV6Response.DraviTraV6ErrorResponse.DraviTraV6NotFoundResponse -> {
                                SubeDigitalData.KnownState.CardDataNotAvailable.WithoutCard(balanceToIncludeInV6Response.statusMessage)
                            }
                            is DraviTraV6Response.DraviTraV6ErrorResponse.DraviTraV6RejectedResponse -> {
                                SubeDigitalData.KnownState.CardDataNotAvailable.RegistrationInProgress(balanceToIncludeInV6Response.statusMessage)
                            }
                        }
                    }
                    is DraviTraV6Response.DraviTraV6CardResponse -> {
                        when (balanceToIncludeInV6Response) {
                            is DraviTraV6Response.DraviTraV6CardResponse.DraviTraV6CardErrorResponse -> {
                                when (balanceToIncludeInV6Response) {
                                    is DraviTraV6Response.DraviTraV6CardResponse.DraviTraV6CardErrorResponse.DraviTraV6BlockedCardResponse -> {
                                        SubeDigitalData.KnownState.CardDataAvailable.AlreadyInUse(balanceToIncludeInV6Response.cardNumber, balanceToIncludeInV6Response.code, balanceToIncludeInV6Response.statusMessage)
                                    }
                                    is DraviTraV6Response.DraviTraV6CardResponse.DraviTraV6CardErrorResponse.DraviTraV6ExpiredCardResponse,
                                    is DraviTraV6Response.DraviTraV6CardResponse.DraviTraV6CardErrorResponse.DraviTraV6UnknownCardResponse -> {
                                        SubeDigitalData.KnownState.CardDataAvailable.Disabled(balanceToIncludeInV6Response.cardNumber, balanceToIncludeInV6Response.code, balanceToIncludeInV6Response.statusMessage)
                                    }
                                }
                            }
                            is DraviTraV6Response.DraviTraV6CardResponse.DraviTraV6ValidResponse -> {
                                SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Usable.Enabled(
                                    cardNumber = balanceToIncludeInV6Response.cardNumber,
                                    balance = balanceToIncludeInV6Response.code,
                                    travelConstraints = DraviTraV6ResponseStructure(
                                        validFrom = balanceToIncludeInV6Response.draviTra.validFrom,
                                        renewOn = balanceToIncludeInV6Response.draviTra.renewOn,
                                        expirationDate = balanceToIncludeInV6Response.draviTra.expirationDate,
                                        balanceTresholdInCents = balanceToIncludeInV6Response.draviTra.balanceTresholdInCents,
                                        NfcDraviTraData(
                                            balanceToIncludeInV6Response.draviTra.nfc.hexData,
                                            balanceToIncludeInV6Response.draviTra.nfc.totalTrips,
                                            balanceToIncludeInV6Response.draviTra.nfc.tripsTreshold
                                        ),
                                        QrDraviTraData(
                                            balanceToIncludeInV6Response.draviTra.qr.sapkHexData,
                                            balanceToIncludeInV6Response.draviTra.qr.accountReferenceHexData,
                                            balanceToIncludeInV6Response.draviTra.qr.wmkv,
                                            balanceToIncludeInV6Response.draviTra.qr.qrTtl
                                        )
                                    ),
                                    statusMessage = balanceToIncludeInV6Response.statusMessage
                                )
                            }
                        }
                    }
                }

                subeDigitalUserInfo.setSubeDigitalData(newData)
                emitUserInfoState()

                // States without card data count as a balance of 0 for the reminder check.
                val actualBalance = (newData as? SubeDigitalData.KnownState.CardDataAvailable)?.balance ?: 0
                // The threshold is null when balance notifications are off; how null is handled is
                // up to TripNotifier.
                val notificationBalanceTreshold = if (subeDigitalUserInfo.isBalanceNotificationEnabled()) subeDigitalUserInfo.getStoredBalance() else null
                TripNotifier.notifyReminderIfNeeded(actualBalance, notificationBalanceTreshold, context)

                // Passes true only when the new state carries travel constraints, and of the
                // states built above only the valid-response branch produces one.
                deviceTokenUseCase.syncToken(newData is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints)
                //Guarda la clave pública y la clave privada en SharedPreferences
                if (balanceToIncludeInV6Response is DraviTraV6Response.DraviTraV6CardResponse.DraviTraV6ValidResponse)
                    subeDigitalUserInfo.setKeyPair(keyPair)

                // The v4 send with the token-less body follows every response outcome handled
                // here: null body, mapped success and error.
                draviTraApiDataSource.sendDraviTraV4(createRequestBody())

                logUsefulDraviTra("Response: (Success) DraviTra Actualizado", createRequestBody().draviTra)

                // After a successful v6 request, the stored balance is reset to a default
                // BalanceResponseBody.
                subeDigitalUserInfo.updateBalance(BalanceResponseBody())
                return SuccessResult(newData)

            }
            is ApiError -> {
                Logger2.debug("MF-TEST: draviTraV5Response is ErrorApiMethodResponse2")
                // Holds a description for the log only; the value returned is built by mapResponse
                // from the response itself.
                var errorDescription = ""
                when (draviTraV5Response) {
                    is ApiError.NetworkFailure -> {
                        Logger2.debug("MF-TEST: draviTraV5Response = Exception")
                        errorDescription = draviTraV5Response.toString()
                    }
                    is ApiError.GenericFailure -> {
                        Logger2.debug("MF-TEST: draviTraV5Response = Authentication")
                        errorDescription = draviTraV5Response.toString()
                    }
                    is ApiError.TimeoutFailure -> {
                        Logger2.debug("MF-TEST: draviTraV5Response = Network")
                        errorDescription = draviTraV5Response.toString()
                    }
                    is ApiError.ServerFailure -> {
                        // Server failures are described by their HTTP code alone, while every
                        // other failure uses its toString.
                        Logger2.debug("MF-TEST: draviTraV5Response = Specific")
                        Logger2.debug("MF-TEST: code = ${draviTraV5Response.response.code}")
                        Logger2.debug("MF-TEST: message = ${draviTraV5Response.response.message}")
                        errorDescription = "code = ${draviTraV5Response.response.code}"
                    }
                }
                Logger2.debug("MF-TEST: draviTraV5Response = $errorDescription")

                // Clears the flag with the unchanged stored data before the v4 send and the mapped
                // error return.
                emitUserInfoState()
                draviTraApiDataSource.sendDraviTraV4(createRequestBody())
                return mapResponse(draviTraV5Response)
            }
        }
    }

    fun getKeyPair(): Pair<ByteArray, ByteArray>? {
        val preferences = subeDigitalUserInfo.keyPreferences.preferences
        // Both entries must be present for a pair to come back; if either is missing the method
        // returns null.
        val publicKeyEncoded = preferences.getString("USER_PUBLIC_KEY_VALUE_KEY", null)
        val privateKeyEncoded = preferences.getString("USER_PRIVATE_KEY_VALUE_KEY", null)
        HexUtils.logDump("getKeyPair", "CLAVE_PUBLICA $publicKeyEncoded", "CLAVE_PRIVADA ${privateKeyEncoded?.let { "****" }}")
        return if (publicKeyEncoded != null && privateKeyEncoded != null) {
            // The stored strings are decoded as Base64 into raw key bytes, giving the pair as
            // public key first and private key second.
            val publicKey: ByteArray = Base64.decode(publicKeyEncoded, Base64.DEFAULT)
            val privateKey: ByteArray = Base64.decode(privateKeyEncoded, Base64.DEFAULT)
            HexUtils.logDump("getKeyPair HexString", "CLAVE_PUBLICA = ${HexUtils.bytesToHex(publicKey)}", "CLAVE_PRIVADA = ****")
            return Pair(publicKey, privateKey)
        } else {
            HexUtils.logDump("getKeyPair HexString", "CLAVE_PUBLICA = null", "CLAVE_PRIVADA = null")
            return null
        }
    }

    fun refreshCardData(): SuccessResult<SubeDigitalData> {
        // Returns the stored data at once; the emission runs later on a new IO scope, so the
        // caller may get the data before collectors do.
        val cardData: SubeDigitalData = subeDigitalUserInfo.getSubeDigitalData()
        CoroutineScope(Dispatchers.IO).launch {
            emitUserInfoState()
        }
        return SuccessResult(cardData)
    }

    /**
     * Keeps the trip token that a validator gave back (its balance and trips debited) as the card's
     * token; the card's state is worked out again from it when read.
     */
    fun updateSubeDigitalDataWithLocalDraviTra(draviTra: DraviTra) {
        val data = subeDigitalUserInfo.getSubeDigitalData()
        if (data is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints) {
            // Mutates the stored object's travelConstraints, replacing only the NFC hex with the
            // validator's value, then writes the object back.
            data.travelConstraints = data.travelConstraints.copy(nfc = data.travelConstraints.nfc.copy(hexData = draviTra.hexValue))
            subeDigitalUserInfo.setSubeDigitalData(data)
            // The emission is launched on its own IO scope because this method is not suspending;
            // cards without travel constraints are left untouched.
            CoroutineScope(Dispatchers.IO).launch { emitUserInfoState() }
        }
    }

    /** What a validator said of the card's token: blocked or suspended. */
    suspend fun onDraviTraEvent(event: DraviTraEvent) {
        // Only VALIDATOR_SUSPENDS_TRIP_TOKEN maps to SUSPENDED; every other event is handled as
        // BLOCKED.
        handleBlockedOrSuspendedCard(
            if (event == DraviTraEvent.VALIDATOR_SUSPENDS_TRIP_TOKEN) CardDisableReason.SUSPENDED else CardDisableReason.BLOCKED
        )
    }

    /**
     * Runs the block on the IO dispatcher and returns its result to the calling coroutine.
     */
    suspend fun <T> runInIoContext(block: suspend () -> T): T =
        withContext(Dispatchers.IO) { block() }

    companion object {
        // Queda en true cuando el último envío de transacciones pendientes falló
        var pendingSyncInProgress = false

        fun logUsefulDraviTra(prefix: String, draviTra: String?) {
            var trip: String? = "Sin DraviTra"
            try {
                if (draviTra != null) {
                    // A token that fails to parse is logged as "Sin DraviTra", the same as a
                    // missing one, because the exception is swallowed.
                    trip = DraviTra(draviTra).usefullData
                }
            } catch (e: Exception) {
            }
            // Padding is added only on the left. For example, the 27-character "Request: DraviTra
            // devuelto" gives (52 - 27) / 2 = 12 spaces, plus one leading space.
            val maxLen = 52
            val paddingNeeded = maxLen - prefix.length
            // Integer division rounds toward zero, so a 53-character prefix still gives 0; a
            // prefix of 54 characters or more gives a negative count and makes repeat throw
            // outside the try.
            val padBefore = paddingNeeded / 2
            var txt = " ${" ".repeat(padBefore)}"
            txt += prefix
            val message = "TT-USEFULL-DATA\n======================================================\n${txt}\n======================================================\n$trip\n \n"
            Logger2.verbose(message)
        }
    }

    suspend fun sendPendingTransactions(): Boolean {
        val pendingTransactions = transactionRepository.pendingDao.getAll()
        Logger2.verbose("Cantidad de Transacciones = ${pendingTransactions.size}")

        // With nothing to send, the failure flag is cleared and the call reports success without
        // contacting the server.
        if (pendingTransactions.isEmpty()) {
            pendingSyncInProgress = false
            Logger2.verbose("No hay Transacciones Pendientes de envío")
            return true
        }
        val integrationWorked = transactionRepository.trySendPendingTransactions()
        // Only a SuccessResult counts as delivered; any other result sets the failure flag and
        // returns false. The pending count is re-read after sending for the log.
        when (integrationWorked) {
            is SuccessResult<*> -> {
                Logger2.verbose("Exito en el envío de Transacciones Pendientes")
                Logger2.verbose("Cantidad de Trx Pendientes = ${transactionRepository.pendingDao.getAll().size}")
                pendingSyncInProgress = false
                return true
            }
            else -> {
                Logger2.verbose("Error en el envío de Transacciones Pendientes")
                Logger2.verbose("Cantidad de Trx Pendientes = ${transactionRepository.pendingDao.getAll().size}")
                pendingSyncInProgress = true
                return false
            }
        }
    }
}
