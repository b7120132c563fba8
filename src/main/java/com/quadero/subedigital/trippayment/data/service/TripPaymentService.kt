/*
 * Answers a series of command APDUs for a trip payment as a state machine held in
 * tripPaymentProcessor.state. The idle step takes a repository mutex, loads card data and checks
 * preconditions; the hello, mobile identification, transaction init, transaction result and
 * result-ack steps then each parse the incoming APDU with the session key and build the reply.
 * Each step passes its reply, the state constant of the following step and an action object to
 * TripPaymentProcessor.processCommandResult. Values learned in one step, such as the shared
 * secret, protocol version, pending token bytes and token id, are kept on the processor or its
 * apduProcessor for later steps. A five-second timer halts an unfinished trip, and abortTrip, run
 * on deactivation or destroy, resets everything to idle.
 */
package com.quadero.subedigital.trippayment.data.service

import app.activity.ActivityHolder
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import apdu.ApduRespValHello
import apdu.ApduRespValTrxInit
import apdu.ApduRespValTrxResult
import apdu.ApduRespValTrxResultAck
import apdu.ApduResponse
import apdu.ApduResponseParser
import apdu.ApduValTrxInitData
import apdu.ApduValHelloData
import apdu.ApduValTrxResultAckData
import apdu.ApduValTrxResultData
import apdu.MobSession
import apdu.MobileIdentificationApdu
import apdu.DraviTraResponseState
import apdu.TransactionHolder
import apdu.DraviTraState
import apdu.TrxAckApdu
import apdu.TrxInitApdu
import apdu.TransactionState
import apdu.ApduResponseMessage
import com.quadero.subedigital.common.data.model.SubeDigitalData
import com.quadero.subedigital.status.data.model.DraviTra
import com.quadero.subedigital.status.domain.model.ServiceABTState
import com.quadero.subedigital.trippayment.data.model.UDTransaction
import com.quadero.subedigital.trippayment.data.model.UnwrapperApduResponse
import java.nio.ByteBuffer
import java.security.SecureRandom
import app.logging.Logger2 as Logger
import outcome.ApduOutcome
import outcome.ApduResult
import paymentcore.BaseSubeService
import paymentcore.CommandInvoker
import paymentcore.TripPaymentSettings
import paymentcore.TripPaymentUiDispatcher
import pendingtransaction.PendingTransactionRepository
import app.travel.ThemeState as TripNotificationType
import app.travel.TripNotifier
import travel.bytesToHex
import travel.hexStringToBytes
import travel.crc32
import com.quadero.subedigital.status.domain.model.LastError as ApduError
import app.trip.state.ApduUnwrapper
import app.trip.state.TripPaymentResult
import draviTra.DraviTraRepository
import app.user3.EncryptedUserPrefs
import app.version.AppVersionProvider
import app.version.SystemUtils

class TripPaymentService : BaseSubeService() {
    /**
     * These lateinit collaborators must be assigned before onCreate runs, because onCreate reads
     * userInfo, appUtils, systemUtils and the rest; reading one before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userInfo: EncryptedUserPrefs
    lateinit var systemUtils: SystemUtils
    lateinit var appUtils: AppVersionProvider
    lateinit var mobSession: MobSession
    lateinit var tripPaymentSettings: TripPaymentSettings
    lateinit var tripPaymentUiDispatcher: TripPaymentUiDispatcher
    lateinit var subeDigitalDataRepository: DraviTraRepository
    lateinit var transactionRepository: PendingTransactionRepository

    /**
     * Built in onCreate and shared by every callback; it holds the protocol state, the per-trip
     * values and the apduProcessor that later steps read back.
     */
    lateinit var tripPaymentProcessor: TripPaymentProcessor
    /**
     * Assigned in onCreate from the started timer; abortTrip and the INIT_IDLE step cancel it, and
     * the INIT_IDLE step restarts it.
     */
    lateinit var timeoutTimer: CountDownTimer

    /**
     * Set by onDeactivated before abortTrip runs, so abortTrip's log and unlock reason carry the
     * latest deactivation cause; stays empty when abortTrip runs from onDestroy without a prior
     * deactivation.
     */
    var deactivationReason: String = ""
    /**
     * True once abortTrip has run and false again when a new trip takes the mutex, so onDestroy
     * skips a second teardown only when no trip has started since the last one.
     */
    var cleanedUp = false

    /**
     * Teardown order matters: the timer is cancelled first so onFinish cannot halt the trip a
     * second time. The trip is halted next and the mutex released, then the state goes back to
     * STATE_INIT_IDLE so the next APDU starts a fresh exchange.
     */
    fun abortTrip() {
        timeoutTimer.cancel()
        tripPaymentProcessor.haltIfIncomplete()
        Logger.debug("onDeactivatedExtra = $deactivationReason")
        tripPaymentProcessor.unlockMutex("onDeactivated reason = $deactivationReason")
        tripPaymentProcessor.state = ServiceABTState.STATE_INIT_IDLE
        cleanedUp = true
    }

    /**
     * Builds the processor from the injected collaborators and starts the timeout. This has to
     * happen before any processCommandApdu call, which reads tripPaymentProcessor directly.
     */
    override fun onCreate() {
        super.onCreate()

        Logger.withServiceTag().debug("onCreate")
        // The device-locked flag passed here is read only once, at creation; the INIT_IDLE step
        // reads the keyguard again so that a trip uses the lock state at the moment it starts.
        tripPaymentProcessor = TripPaymentProcessor(
            this,
            userInfo.getUserId(),
            userInfo.getAccessToken().isNotEmpty(),
            appUtils.getVersionCode(),
            (systemUtils.context.getSystemService("keyguard") as KeyguardManager).isDeviceLocked,
            systemUtils.getDeviceData(),
            mobSession,
            tripPaymentSettings,
            tripPaymentUiDispatcher,
            subeDigitalDataRepository,
            transactionRepository
        )

        // A 5 s countdown started at service creation and again when a trip starts, not per
        // command. Ticks only log. If
        // it is not cancelled by a finished exchange or abortTrip, onFinish halts any incomplete
        // trip.
        timeoutTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(p0: Long) {
                Logger.debug("Timer tick")
            }

            override fun onFinish() {
                Logger.withServiceTag().debug("on timeout")
                tripPaymentProcessor.haltIfIncomplete()
            }
        }.start()
    }

    /**
     * Records the reason and tears the trip down through abortTrip, so a dropped link in the
     * middle of an exchange releases the mutex and returns to idle.
     */
    override fun onDeactivated(reason: Int) {
        // Codes 0 and 1 get the names shown, and every other code becomes OTHER; the text is used
        // only in logs and in the unlock reason.
        deactivationReason = when (reason) {
            0 -> "DEACTIVATION_LINK_LOSS"
            1 -> "DEACTIVATION_DESELECTED"
            else -> "OTHER"
        }

        abortTrip()

        Logger.withServiceTag().debug("onDeactivated : reason $deactivationReason")
    }

    /**
     * Runs abortTrip only if no teardown has happened since the last trip started, which avoids
     * unlocking and halting twice after onDeactivated has already cleaned up.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger.withServiceTag().debug("onDestroy")
        if (!cleanedUp) {
            abortTrip()
        }
    }

    /**
     * Routes each incoming APDU by the current state and returns the reply bytes. The when below
     * gives a CommandApduProcessingResult whose finished flag decides whether the timeout is
     * cancelled.
     */
    override fun processCommandApdu(commandApdu: ByteArray, extras: Bundle?): ByteArray? {
        // Per-command snapshots of processor properties, read once here and used by several
        // branches below.
        val sessionId = tripPaymentProcessor.sessionId
        val deviceId = tripPaymentProcessor.deviceId
        val paymentLogger = tripPaymentProcessor.paymentLogger
        val repository = tripPaymentProcessor.dataRepository
        val apduProcessor = tripPaymentProcessor.apduProcessor

        // The invoker runs before the state is read, so anything it changes on
        // tripPaymentProcessor is already seen by the when below.
        val commandInvoker = CommandInvoker(commandApdu, tripPaymentProcessor)
        Logger.debug("==========================================================")
        commandInvoker.invoke()
        Logger.debug("==========================================================")

        val commandApduResult =
            when (tripPaymentProcessor.state) {
                // Entry step of a trip. It locks, restarts the timer, loads card data and checks
                // preconditions in order, then either opens the channel or ends the exchange with
                // an error reply.
                ServiceABTState.STATE_INIT_IDLE -> run initIdle@{
                    Logger.debug("MUTEX>LOCK : Trying to Lock by INIT_IDLE")
                    // Only one exchange may hold the repository mutex. A second tryLock while it
                    // is held fails and the command is answered with statusWord1.
                    val lockResult = repository.mutex.tryLock("PaymentService")
                    Logger.debug(
                        "MUTEX>LOCK : Trying to Lock by INIT_IDLE result : locked = ${repository.mutex.isLocked}"
                    )
                    // A failed lock marks the result as finished, so the timer is cancelled at the
                    // end of the method; cleanedUp and the mutex stay as they were.
                    if (!lockResult) {
                        Logger.debug("No se pudo Lockear por INIT_IDLE")
                        tripPaymentProcessor.state = ServiceABTState.STATE_ERROR
                        return@initIdle TripPaymentProcessor.CommandApduProcessingResult(
                            true,
                            TripPaymentProcessor.statusWord1
                        )
                    }
                    // A trip now owns the mutex, so onDestroy must tear it down again if nothing
                    // else does.
                    cleanedUp = false
                    // Cancelling before start makes the five-second countdown begin again from
                    // this APDU, instead of going on from onCreate or an earlier trip.
                    timeoutTimer.cancel()
                    timeoutTimer.start()
                    val subeDigitalData =
                        try {
                            // The cast throws when the refreshed value is any other card state,
                            // and the catch also covers an exception from refreshCardData itself;
                            // both cases end the exchange with statusWord5 and STATE_ERROR.
                            repository.refreshCardData().value as SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints
                        } catch (e: Exception) {
                            Logger.debug(
                                "No se cuenta con un trip token en condiciones para viajar, no se comienza el viaje"
                            )
                            tripPaymentProcessor.state = ServiceABTState.STATE_ERROR
                            return@initIdle TripPaymentProcessor.CommandApduProcessingResult(
                                true,
                                TripPaymentProcessor.statusWord5
                            )
                        }
                    var paymentResult: TripPaymentResult

                    // A null result means there is no token data to travel with, which is answered
                    // the same way as a failed card load, with statusWord5.
                    val draviTraData =
                        SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.getDraviTraHexaData(
                            subeDigitalData
                        )
                    if (draviTraData == null) {
                        tripPaymentProcessor.state = ServiceABTState.STATE_ERROR
                        return@initIdle TripPaymentProcessor.CommandApduProcessingResult(
                            true,
                            TripPaymentProcessor.statusWord5
                        )
                    }
                    val draviTra = DraviTra(draviTraData)
                    // tokenVersion is stored as apduCounter and read back in the
                    // STATE_MOBTRXINIT_SENT step, where it is passed to parseTrxResult.
                    tripPaymentProcessor.apduCounter = draviTra.tokenVersion.toInt()
                    // These bytes are the token data sent in the STATE_MOBILE_IDENTIFICATION_SENT
                    // step, where they are dereferenced with !!. That step therefore depends on
                    // this branch having run first in the same trip.
                    tripPaymentProcessor.pendingApdu = hexToByteArray(draviTra.hexValue)

                    ActivityHolder.currentActivity.value
                    Logger.verbose("TutorialVisibilityCheck : ${ActivityHolder.resumed}")

                    val analytics = paymentLogger.analytics

                    val preConditionsMet =
                        tripPaymentProcessor.preconditionsMet
                    // The keyguard is read again here rather than taken from the creation-time
                    // flag, so a phone unlocked after onCreate is not refused.
                    val deviceLocked =
                        (systemUtils.context.getSystemService("keyguard") as KeyguardManager).isDeviceLocked
                    val lockAllowed: Boolean =
                        tripPaymentProcessor.settingsFacade.isLockAllowed
                    val isDraviTraUsable =
                        subeDigitalData is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Usable
                    val limiteDisponible = draviTra.limiteDisponible

                    // The checks run in order and the first failure wins. For example, a user
                    // without preconditions met on a locked phone gets only PaymentTimeout. A
                    // usable token with limiteDisponible 0 gets PaymentPending, because the credit
                    // check comes before the usability check.
                    if (!preConditionsMet) {
                        Logger.debug("preProtocolChecks : PreConditionsNotMet.UserNotLogedIn")
                        paymentResult = TripPaymentResult.PaymentMessage.PaymentTimeout()
                    } else if (!lockAllowed && deviceLocked) {
                        Logger.debug(
                            "preProtocolChecks : PreConditionsNotMet.LockedDeviceUseNotAllowed"
                        )
                        paymentResult = TripPaymentResult.PaymentMessage.PaymentFailed()
                    } else if (limiteDisponible <= 0) {
                        Logger.debug("preProtocolChecks : PreConditionsNotMet.NoCredit")
                        paymentResult = TripPaymentResult.PaymentMessage.PaymentPending()
                    } else if (!isDraviTraUsable) {
                        Logger.debug("preProtocolChecks : PreConditionsNotMet.DraviTraExpired")
                        paymentResult = TripPaymentResult.PaymentMessage.PaymentCancelled()
                    } else {
                        paymentResult = TripPaymentResult.EmptyPaymentResult()
                    }

                    // An empty result means every check passed. Any PaymentMessage ends the
                    // exchange and shows its title as a notification.
                    when (paymentResult) {
                        is TripPaymentResult.EmptyPaymentResult -> {
                            Logger.debug(
                                "Se cumplen las condiciones Iniciales: status = ${tripPaymentProcessor.state}"
                            )
                            Logger.debug("Condiciones para inicio de pago cumplidas")
                            analytics.paymentPreconditionsMet = true
                            // Opens the channel with the raw APDU and passes STATE_MOBHELLO_SENT
                            // and a PaymentStartAction to processCommandResult.
                            TripPaymentProcessor.processCommandResult(
                                tripPaymentProcessor,
                                apduProcessor.processOpenChannel(commandApdu),
                                ServiceABTState.STATE_MOBHELLO_SENT,
                                PaymentStartAction(tripPaymentProcessor)
                            )
                        }

                        is TripPaymentResult.PaymentMessage -> {
                            Logger.debug("Condiciones para inicio de pago NO cumplidas")
                            // The mutex taken above is not released on this path. It stays held
                            // until abortTrip runs from onDeactivated or onDestroy.
                            tripPaymentProcessor.state = ServiceABTState.STATE_ERROR
                            analytics.paymentPreconditionsMet = false
                            Logger.error(TripPaymentLogger.PreconditionsNotMetException())

                            // Any earlier error notification is cancelled before the new one is
                            // shown. Only PaymentTimeout sets the fourth argument to true.
                            val context = tripPaymentProcessor.uiDispatcher.context
                            val notificationType = TripNotificationType.ERROR
                            TripNotifier.cancelNotification(context, notificationType)
                            Logger.debug(
                                "Mensaje Condiciones Iniciales! : ${context.getString(paymentResult.titleRes)}"
                            )
                            val message = context.getString(paymentResult.titleRes)
                            TripNotifier.showNotification(
                                context,
                                notificationType,
                                message,
                                paymentResult is TripPaymentResult.PaymentMessage.PaymentTimeout,
                                null
                            )
                            // The reply bytes come from the failed result's payload, and the
                            // finished flag stops the timeout timer.
                            TripPaymentProcessor.CommandApduProcessingResult(true, paymentResult.payload)
                        }
                    }
                }

                // Second step. It parses the hello with the session random, stores the protocol
                // version and shared secret, and answers with a framed mobile identification APDU.
                ServiceABTState.STATE_MOBHELLO_SENT -> {
                    val appVersionCode = tripPaymentProcessor.appVersionCode

                    Logger.debug("Mob <- Val : processValHello apdu = ${commandApdu.bytesToHex()}")
                    val mobKeyValue = apduProcessor.sessionRandom

                    // sessionRandom from the channel-opening step is needed to parse the hello. A
                    // parse failure is answered with SW_ERROR as an error response.
                    val valHelloResp = ApduRespValHello.parseHello(commandApdu, mobKeyValue)

                    val mobileIdentificationResponse: ApduResponse =
                        when (valHelloResp) {
                            is ApduOutcome.Failure -> {
                                MobSession.buildResponse(
                                    step = "!MobileIdentification",
                                    detail =
                                    "(No se recibi\u00f3 el ValHello) -> Error",
                                    byteArray =
                                    MobSession.SW_ERROR,
                                    isError = true,
                                )
                            }

                            is ApduOutcome.Success -> {
                                var valHelloRespHex = ""

                                // Builds an uppercase two-digit hex string for the log. The bytes
                                // 0x0A and 0xFF, for example, give "0AFF"; Java formats a negative
                                // Byte as its unsigned value.
                                commandApdu.forEach {
                                    valHelloRespHex += "%02X".format(it)
                                }
                                Logger.debug(
                                    "Mob <- Val : RespValHello : 0x $valHelloRespHex"
                                )

                                val valHelloData = valHelloResp.value
                                // Every later step reads sharedSecret to parse or frame APDUs, and
                                // the result and ack steps read protocolVersion, so these two
                                // assignments feed the rest of the exchange.
                                apduProcessor.protocolVersion = valHelloData.protocolVersion
                                apduProcessor.sharedSecret = valHelloData.symmetricKeyValue

                                val command = MobileIdentificationApdu.command
                                // ByteBuffer is big-endian by default, so a version code of 57
                                // becomes 00 00 00 39.
                                val appVersionBytes = ByteBuffer.allocate(4)
                                    .putInt(appVersionCode)
                                    .array()
                                // The session id is parsed as a decimal Long and then narrowed to
                                // Int. "42" gives 00 00 00 2A, and a non-numeric id gives -1,
                                // which is FF FF FF FF. Narrowing keeps only the low 32 bits, so
                                // 4294967297 becomes 00 00 00 01.
                                val mobIdDataUserId =
                                    try {
                                        val longId =
                                            try {
                                                sessionId.toLong(10)
                                            } catch (e: Exception) {
                                                Logger.error(
                                                    "getUserId: Error al convertir el dato userId $sessionId a Long, devolviendo el valor -1L"
                                                )
                                                -1L
                                            }

                                        ByteBuffer.allocate(4)
                                            .putInt(longId.toInt())
                                            .array()
                                    } catch (e: Exception) {
                                        Logger.error(
                                            "Error al obtener el ID de Usuario en processHs1cMobHelloSent, se utiliza valor por defecto, detalle de excepcion: ${e.message}"
                                        )
                                        val hex = 1234.toString(16)
                                        // 1234.toString(16) gives "4d2", and padding it to eight
                                        // characters gives "000004d2", which is the four bytes 00
                                        // 00 04 D2.
                                        hexToByteArray(hex.padStart(8, '0'))
                                    }

                                // A fresh random 4-byte value is produced for each identification
                                // and written in big-endian order.
                                val mobIdDataKey = SecureRandom().nextInt()
                                val mobIdDataKeyArray = ByteBuffer.allocate(4)
                                    .putInt(mobIdDataKey)
                                    .array()

                                // deviceId is taken as a hex string; the fixed hex value in the
                                // catch is used when that conversion throws.
                                val mobIdDataHwId =
                                    try {
                                        hexToByteArray(deviceId)
                                    } catch (exception: Exception) {
                                        Logger.error(
                                            "Error al Calcular el ID de HW en processHs1cMobHelloSent, se utiliza valor por defecto, detalle de excepcion: ${exception.message}"
                                        )
                                        hexToByteArray("0807060504030201")
                                    }

                                val data =
                                    MobileIdentificationApdu.ApduMobileIdentificationData(
                                        appVersionBytes,
                                        mobIdDataUserId,
                                        mobIdDataKeyArray,
                                        mobIdDataHwId,
                                        apduProcessor.sharedSecret
                                    )

                                val mobileIdentificationApdu = command.toFrame(data)

                                // Versions 1 to 4 get the framed identification APDU, or SW_ERROR
                                // if framing fails. Any other announced version is answered with
                                // SW_8502 as an error.
                                if (apduProcessor.protocolVersion in 1..4) {
                                    when (mobileIdentificationApdu) {
                                        is ApduResult.Failure -> {
                                            apduProcessor.buildStepResponse(
                                                "!MobileIdentification",
                                                MobSession.SW_ERROR,
                                                true
                                            )
                                        }

                                        is ApduResult.Success -> {
                                            apduProcessor.buildStepResponse(
                                                "MobileIdentification",
                                                mobileIdentificationApdu.value,
                                                false
                                            )
                                        }
                                    }
                                } else {
                                    apduProcessor.buildStepResponse(
                                                "",
                                        MobSession.SW_8502,
                                        true
                                    )
                                }
                            }
                        }
                    // Passes the identification reply, STATE_MOBILE_IDENTIFICATION_SENT and a
                    // CommunicationStepOneAction to processCommandResult.
                    TripPaymentProcessor.processCommandResult(
                        tripPaymentProcessor,
                        mobileIdentificationResponse,
                        ServiceABTState.STATE_MOBILE_IDENTIFICATION_SENT,
                        CommunicationStepOneAction(tripPaymentProcessor)
                    )
                }

                // Third step. It parses the transaction init with the shared secret and answers
                // with a framed transaction init carrying the pending token bytes.
                ServiceABTState.STATE_MOBILE_IDENTIFICATION_SENT -> {
                    var valTrxInitData = ""
                    val pendingApdu = tripPaymentProcessor.pendingApdu

                    val apduRespValTrxInit: ApduResponseMessage
                    val apduValTrxInitResp: ApduOutcome<ApduValTrxInitData>

                    var valTrxInitHex = ""

                    commandApdu.forEach {
                        valTrxInitHex += "%02X".format(it)
                    }
                    Logger.debug(
                        "Mob <- Val : processValTrxInit apdu = $valTrxInitHex"
                    )

                    val symmetricKeyValue = apduProcessor.sharedSecret

                    apduValTrxInitResp = ApduRespValTrxInit.parseTrxInit(commandApdu, symmetricKeyValue)

                    // On a parse failure the APDU is parsed again as an error response. If that
                    // works, its errorCode becomes the reply bytes; otherwise the reply is
                    // SW_ERROR. The message stays null either way.
                    when (apduValTrxInitResp) {
                        is ApduOutcome.Failure -> {
                            val valTrxErrorData =
                                ApduResponseParser.parseResponse(
                                    commandApdu,
                                    apduProcessor.sharedSecret
                                )
                            val apduResponse =
                                MobSession.buildResponse(
                                    step = "!MobTrxInit",
                                    detail =
                                    "(No se recibio el ValTrxInitCorrectamente) -> Error",
                                    byteArray =
                                    when (valTrxErrorData) {
                                        is ApduOutcome.Success -> valTrxErrorData.value.errorCode
                                        else -> MobSession.SW_ERROR
                                    },
                                    isError = true,
                                )
                            apduRespValTrxInit = ApduResponseMessage().apply {
                                this.response = apduResponse
                                this.message = null
                            }
                        }

                        is ApduOutcome.Success -> {
                            val command = TrxInitApdu.command
                            // Throws NullPointerException if pendingApdu was never set, which can
                            // only happen when this state is reached without the INIT_IDLE branch
                            // running for the trip.
                            val draviTra = pendingApdu!!
                            // A fresh random int is serialized and reduced to a CRC32 value on
                            // every call.
                            val mobRndHash =
                                run {
                                    val num = SecureRandom().nextInt()
                                    ByteBuffer.allocate(4).putInt(num)
                                        .array().toString()
                                        .toByteArray(Charsets.UTF_8)
                                        .crc32()
                                }
                            // Unlike the identification step, toInt is used directly here, so an
                            // id outside the Int range, such as "5000000000", throws and takes the
                            // fallback instead of being narrowed.
                            val mobIdDataKey =
                                try {
                                    ByteBuffer.allocate(4)
                                        .putInt(sessionId.toInt())
                                        .array()
                                        .crc32()
                                } catch (e: Exception) {
                                    Logger.error(
                                        "Error al obtener mobIdDataUserId, se utiliza valor 1234 por defecto"
                                    )
                                    1234
                                        .toString(16)
                                        .padStart(8, '0')
                                        .hexStringToBytes()
                                        .crc32()
                                }
                            // The device id bytes reduced to a CRC32; the fixed hex value in the
                            // catch stands in when conversion throws.
                            val mobIdDataUserVerifCode =
                                try {
                                    hexToByteArray(deviceId)
                                        .crc32()
                                } catch (e: Exception) {
                                    Logger.error(
                                        "Error al obtener mobIdDataHwId, se utiliza valor 0807060504030201 por defecto"
                                    )
                                    "0807060504030201".hexStringToBytes()
                                        .crc32()
                                }
                            val trxInitApdu =
                                command.toFrame(
                                    TrxInitApdu.ApduMobTrxInitData(
                                        draviTra,
                                        mobRndHash,
                                        mobIdDataKey,
                                        mobIdDataUserVerifCode,
                                        apduProcessor.sharedSecret
                                    )
                                )

                            // A framing failure is not marked as an error here; the reply is
                            // simply an empty byte array.
                            val apduResponse =
                                MobSession.buildResponse(
                                    "",
                                    "",
                                    when (trxInitApdu) {
                                        is ApduResult.Success ->
                                            trxInitApdu.value
                                        else -> byteArrayOf()
                                    },
                                    false
                                )
                            // The parsed init data is carried as hex in the message field, which
                            // goes to ResponseIdUpdateAction with the response.
                            apduValTrxInitResp.value.valTrxInitData.forEach {
                                valTrxInitData += "%02X".format(it)
                            }
                            apduRespValTrxInit = ApduResponseMessage().apply {
                                this.response = apduResponse
                                this.message = valTrxInitData
                            }
                        }
                    }

                    // The !! holds because both branches above assign a response. The next state
                    // is STATE_MOBTRXINIT_SENT.
                    TripPaymentProcessor.processCommandResult(
                        tripPaymentProcessor,
                        apduRespValTrxInit.response!!,
                        ServiceABTState.STATE_MOBTRXINIT_SENT,
                        ResponseIdUpdateAction(tripPaymentProcessor, apduRespValTrxInit)
                    )
                }

                // Fourth step. It parses the transaction result and answers with a framed
                // transaction acknowledgement built from the shared secret.
                ServiceABTState.STATE_MOBTRXINIT_SENT -> {
                    val hs1cBehaviour = tripPaymentProcessor.apduCounter

                    val apduValTrxResultResp: ApduOutcome<ApduValTrxResultData>
                    val apduRespValTrxResult: DraviTraResponseState
                    val symmetricKeyValue = apduProcessor.sharedSecret
                    val protocolVersion = apduProcessor.protocolVersion

                    // parseTrxResult also takes the protocol version from the hello step and the
                    // counter set from tokenVersion in the idle step.
                    apduValTrxResultResp = ApduRespValTrxResult.parseTrxResult(commandApdu, symmetricKeyValue, protocolVersion, hs1cBehaviour)

                    when (apduValTrxResultResp) {
                        is ApduOutcome.Failure -> {
                            val apduValTrxInitRespD =
                                ApduResponseParser.parseResponse(
                                    commandApdu,
                                    apduProcessor.sharedSecret
                                )
                            val apduResponse =
                                MobSession.buildResponse(
                                    step = "!MobTrxResult",
                                    detail =
                                    "(No se recibio el ValTrxResultCorrectamente) -> Error",
                                    byteArray =
                                    when (apduValTrxInitRespD) {
                                        is ApduOutcome.Success ->
                                            apduValTrxInitRespD.value.errorCode
                                        else -> MobSession.SW_ERROR
                                    },
                                    isError = true,
                                )
                            // On failure draviTra stays null, so TransactionUpdateTask receives
                            // only the error response.
                            apduRespValTrxResult = DraviTraResponseState().apply {
                                this.response = apduResponse
                                this.draviTra = null
                            }
                        }

                        is ApduOutcome.Success -> {
                            val trxAckApdu =
                                TrxAckApdu.command.toFrame(apduProcessor.sharedSecret)
                            val result = apduValTrxResultResp.value

                            // The updated token is turned into hex and parsed. Its tokenID and
                            // historicoTgc are kept on apduProcessor because the ack step builds
                            // the UDTransaction from them.
                            val draviTraHex = result.updatedDraviTra.bytesToHex()
                            val trip = DraviTra(draviTraHex)
                            val valTrxResultData = result.valTrxResultData.bytesToHex()
                            apduProcessor.tokenId = trip.tokenID.toInt()
                            apduProcessor.historicoTgc = trip.historicoTgc

                            // Pairs the result data, as hex, with the updated token for
                            // TransactionUpdateTask.
                            val data = DraviTraState().apply {
                                this.tripId = valTrxResultData
                                this.draviTra = trip
                            }

                            val apduResponse =
                                MobSession.buildResponse(
                                    "processValTrxResult <<MobTrxAck>> response",
                                    "",
                                    when (trxAckApdu) {
                                        is ApduResult.Success -> trxAckApdu.value
                                        else -> byteArrayOf()
                                    },
                                    false
                                )
                            apduRespValTrxResult = DraviTraResponseState().apply {
                                this.response = apduResponse
                                this.draviTra = data
                            }
                        }
                    }

                    // Passes the ack reply, STATE_MOBTRXACK_SENT and a TransactionUpdateTask to
                    // processCommandResult.
                    TripPaymentProcessor.processCommandResult(
                        tripPaymentProcessor,
                        apduRespValTrxResult.response!!,
                        ServiceABTState.STATE_MOBTRXACK_SENT,
                        TransactionUpdateTask(tripPaymentProcessor, apduRespValTrxResult)
                    )
                }

                // Last step. It checks the result acknowledgement and answers SW_OK together with
                // the confirmed transaction, or an error reply.
                ServiceABTState.STATE_MOBTRXACK_SENT -> {
                    Logger.debug(
                        "Mob <- Val : processValTrxResultAck (version = ${apduProcessor.protocolVersion}) apdu = ${commandApdu.bytesToHex()}"
                    )

                    val apduTrxResultAckResp: TransactionState

                    val protocolVersion = apduProcessor.protocolVersion
                    // Only protocol versions 3 and 4 parse an acknowledgement. Every other
                    // version, including 1 and 2 accepted during identification, is answered
                    // through buildTrxResultAckError.
                    if (protocolVersion != 3 && protocolVersion != 4) {
                        Logger.debug(
                            "processValTrxResultAck -> else : protocolVersion = ${apduProcessor.protocolVersion}"
                        )
                        val apduResponse =
                            apduProcessor.buildTrxResultAckError(
                                commandApdu,
                                "else"
                            )
                        apduTrxResultAckResp = TransactionState().apply {
                            this.response = apduResponse
                            this.transaction = null
                        }
                    } else {
                        val symmetricKeyValue = apduProcessor.sharedSecret

                        val apduRespValTrxResultAck = ApduRespValTrxResultAck.parseTrxResultAck(commandApdu, symmetricKeyValue)


                        when (apduRespValTrxResultAck) {
                            is ApduOutcome.Failure -> {
                                Logger.debug("apduRespValTrxResultAckV3.result = false")
                                val r =
                                    apduProcessor.buildTrxResultAckError(
                                commandApdu,
                                "!apduRespValTrxResultAckV3.result"
                                    )

                                apduTrxResultAckResp = TransactionState().apply {
                                    this.response = r
                                    this.transaction = null
                                }
                            }

                            is ApduOutcome.Success -> {
                                Logger.debug("apduRespValTrxResultAckV3.result = true")

                                Logger.debug(
                                    "Mob <- Val : RespValTrxResultAckV3 : 0x ${commandApdu.bytesToHex()}"
                                )

                                // The confirmed transaction is stored as hex together with the
                                // tokenId and historicoTgc captured in the previous step.
                                val confirmedTransaction =
                                    apduRespValTrxResultAck.value.confirmedTransaction.bytesToHex()

                                val transaction =
                                    UDTransaction(
                                        apduProcessor.tokenId,
                                        apduProcessor.historicoTgc,
                                        confirmedTransaction
                                    )

                                val mobTrxResultAck = TransactionHolder().apply {
                                    this.transaction = transaction
                                }

                                // On success the reply is just SW_OK; the transaction travels only
                                // inside the TransactionState passed to CommunicationEndTask.
                                val r =
                                    MobSession.buildResponse(
                                        "",
                                        "",
                                        MobSession.SW_OK,
                                        false
                                    )

                                apduTrxResultAckResp = TransactionState().apply {
                                    this.response = r
                                    this.transaction = mobTrxResultAck
                                }
                            }
                        }
                    }

                    // Passes the final reply, STATE_SUCCESS and a CommunicationEndTask to
                    // processCommandResult.
                    TripPaymentProcessor.processCommandResult(
                        tripPaymentProcessor,
                        apduTrxResultAckResp.response!!,
                        ServiceABTState.STATE_SUCCESS,
                        CommunicationEndTask(tripPaymentProcessor, apduTrxResultAckResp)
                    )
                }

                else -> {
                    // Reached for any state without a branch of its own, such as STATE_ERROR or
                    // STATE_SUCCESS. The reply is statusWord6, marked finished so the timer stops.
                    Logger.debug(
                        "processCommandApdu : Estado Intermedio sin Accion  ${tripPaymentProcessor.state}. Cerrando comunicacion con 0x6503"
                    )
                    val errorApdu = TripPaymentProcessor.statusWord6
                    TripPaymentProcessor.CommandApduProcessingResult(true, errorApdu)
                }
            }

        // The timer is stopped only when a step finishes the exchange. Otherwise it keeps counting
        // from onCreate or from the start of the trip.
        if (commandApduResult.tripPaymentFinished) {
            timeoutTimer.cancel()
        }

        // Returns the reply bytes of whichever branch ran.
        return commandApduResult.apduResponse
    }

    /**
     * Turns this service's component on or off at runtime without a service instance.
     */
    object ServiceToggle {
        fun setServiceEnabled(
            context: Context,
            enabled: Boolean
        ) {
            try {
                val component = ComponentName(context, TripPaymentService::class.java)
                // DONT_KILL_APP keeps the app process alive while the component state changes. Any
                // exception is logged and swallowed, so the caller gets no failure signal.
                context.packageManager.setComponentEnabledSetting(
                    component,
                    if (enabled) {
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    } else {
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    },
                    PackageManager.DONT_KILL_APP
                )
                Logger.debug("TripPaymentService disabled successfully")
            } catch (e: Exception) {
                Logger.error("Failed to disable TripPaymentService: $e")
            }
        }
    }
}

// Hex string to bytes; odd-length input is left-padded with a zero.
internal fun hexToByteArray(hexString: String): ByteArray {
    // An odd-length string gets one leading zero, so "abc" becomes "0abc".
    var hex = hexString
    if (hex.length % 2 != 0) {
        hex = "0$hex"
    }
    val length = hex.length
    val result = ByteArray(length / 2)
    // Each pair of hex digits becomes one byte. For "0abc", 0 and 10 give 0x0A, then 11 shl 4 plus
    // 12 gives 188, stored as the byte -68 (0xBC). An empty string gives an empty array, and a
    // non-hex character contributes Character.digit's -1 to the sum.
    for (i in 0 until length step 2) {
        result[i / 2] = ((Character.digit(hex[i], 16) shl 4) + Character.digit(hex[i + 1], 16)).toByte()
    }
    return result
}
