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
import apdu.ApduValTrxResultAckData
import apdu.ApduValTrxResultData
import apdu.MobSession
import apdu.MobileIdentificationApdu
import apdu.TokenResponseState
import apdu.TransactionHolder
import apdu.DraviTraState
import apdu.TrxAckApdu
import apdu.TrxInitApdu
import apdu.TrxResultAckState
import apdu.TryMessageResult
import apdu.ValHelloData
import com.quadero.subedigital.common.data.model.SubeDigitalData
import com.quadero.subedigital.status.data.model.DraviTra
import com.quadero.subedigital.status.domain.model.ServiceABTState
import com.quadero.subedigital.trippayment.data.model.UDTransaction
import com.quadero.subedigital.trippayment.data.model.UnwrapperApduResponse
import util.hex.ApduConstants
import crypto.BigIntegerConverter
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.SecureRandom
import app.logging.Logger2 as Logger
import outcome.ApduOutcome
import outcome.ApduResult
import paymentcore.BaseSubeService
import paymentcore.CommandInvoker
import paymentcore.TripPaymentSettings
import paymentcore.TripPaymentUiDispatcher
import pendingtransaction.PendingTransactionRepository
import travel.TripNotificationType
import app.travel.TripNotifier
import travel.bytesToHex
import travel.crc32
import travel.hexStringToBytes
import app.trip.state.ApduError
import app.trip.state.ApduUnwrapper
import app.trip.state.TripPaymentResult
import draviTra.DraviTraRepository
import app.user3.EncryptedUserPrefs
import app.version.AppVersionProvider
import app.version.SystemUtils

class TripPaymentService : BaseSubeService() {
    /**
     * These fields must be assigned before onCreate runs, because onCreate reads userInfo,
     * appUtils, systemUtils and the other collaborators immediately.
     */
    lateinit var userInfo: EncryptedUserPrefs
    lateinit var systemUtils: SystemUtils
    lateinit var appUtils: AppVersionProvider
    lateinit var valMobApduProcessor: MobSession
    lateinit var tripPaymentSettingsFacade: TripPaymentSettings
    lateinit var tripPaymentUiDispatcher: TripPaymentUiDispatcher
    lateinit var subeDigitalDataRepository: DraviTraRepository
    lateinit var transactionRepository: PendingTransactionRepository

    /**
     * Created in onCreate. abortTrip and processCommandApdu throw if they run before it is set.
     */
    lateinit var tripPaymentProcessor: TripPaymentProcessor
    lateinit var timeoutTimer: CountDownTimer

    /**
     * Stays empty when abortTrip runs from onDestroy without a prior onDeactivated.
     */
    var deactivationReason: String = ""
    /**
     * Set by abortTrip so that onDestroy does not run the teardown again after onDeactivated.
     */
    var cleanedUp = false

    /**
     * Order matters. The timer is cancelled first so onFinish cannot halt the processor again. The
     * trip is halted before the mutex is released. The state returns to INIT_IDLE so the next
     * command starts a new trip and tries the lock again.
     */
    fun abortTrip() {
        timeoutTimer.cancel()
        tripPaymentProcessor.haltIfIncomplete()
        Logger.debug("onDeactivatedExtra = $deactivationReason")
        tripPaymentProcessor.unlockMutex("onDeactivated reason = $deactivationReason")
        tripPaymentProcessor.state = ServiceABTState.STATE_INIT_IDLE
        cleanedUp = true
    }

    override fun onCreate() {
        super.onCreate()

        Logger.withServiceTag().debug("onCreate")
        // The login flag, app version, device-locked flag and device id are handed over as values
        // read here. A lock-screen change after the service is created is not reflected in them.
        tripPaymentProcessor = TripPaymentProcessor(
            this,
            userInfo.userId,
            userInfo.accessToken.isNotEmpty(),
            appUtils.versionCode,
            (systemUtils.context.getSystemService("keyguard") as KeyguardManager).isDeviceLocked,
            systemUtils.deviceId,
            valMobApduProcessor,
            tripPaymentSettingsFacade,
            tripPaymentUiDispatcher,
            subeDigitalDataRepository,
            transactionRepository
        )

        // A single 5 s countdown started at service creation, not per command. Ticks only log. If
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

    override fun onDeactivated(reason: Int) {
        // 0 and 1 match HostApduService.DEACTIVATION_LINK_LOSS and DEACTIVATION_DESELECTED. Any
        // other value is logged as OTHER.
        deactivationReason = when (reason) {
            0 -> "DEACTIVATION_LINK_LOSS"
            1 -> "DEACTIVATION_DESELECTED"
            else -> "OTHER"
        }

        abortTrip()

        Logger.withServiceTag().debug("onDeactivated : reason $deactivationReason")
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.withServiceTag().debug("onDestroy")
        if (!cleanedUp) {
            abortTrip()
        }
    }

    /**
     * Each command APDU advances a state machine: INIT_IDLE, MOBHELLO_SENT,
     * MOBILE_IDENTIFICATION_SENT, MOBTRXINIT_SENT, MOBTRXACK_SENT, SUCCESS. Every branch builds a
     * reply and hands it, with the next state and a follow-up action, to processCommandResult.
     */
    override fun processCommandApdu(commandApdu: ByteArray, extras: Bundle?): ByteArray? {
        val sessionId = tripPaymentProcessor.sessionId
        val deviceId = tripPaymentProcessor.deviceId
        val paymentLogger = tripPaymentProcessor.paymentLogger
        val repository = tripPaymentProcessor.dataRepository
        val apduProcessor = tripPaymentProcessor.apduProcessor

        // This runs before the state is read below, so the branch taken depends on the state left
        // after it returns.
        val commandInvoker = CommandInvoker(commandApdu, tripPaymentProcessor)
        Logger.debug("==========================================================")
        commandInvoker.invoke()
        Logger.debug("==========================================================")

        val commandApduResult =
            when (tripPaymentProcessor.state) {
                ServiceABTState.STATE_INIT_IDLE -> run initIdle@{
                    Logger.debug("MUTEX>LOCK : Trying to Lock by INIT_IDLE")
                    // The repository mutex keeps a second payment from starting while one is in
                    // progress. If it cannot be taken, the state moves to ERROR and the exchange
                    // ends with lockFailedResponse.
                    val lockResult = repository.scope.tryLock("PaymentService")
                    Logger.debug(
                        "MUTEX>LOCK : Trying to Lock by INIT_IDLE result : locked = ${repository.scope.isLocked}"
                    )
                    if (!lockResult) {
                        Logger.debug("No se pudo Lockear por INIT_IDLE")
                        tripPaymentProcessor.state = ServiceABTState.STATE_ERROR
                        return@initIdle TripPaymentProcessor.CommandApduResult(
                            true,
                            TripPaymentProcessor.lockFailedResponse
                        )
                    }
                    // A refresh error and a card state that is not WithTravelConstraints (failed
                    // cast) both end here as "no trip token".
                    val subeDigitalData =
                        try {
                            repository.refreshCardData().cardState as SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints
                        } catch (e: Exception) {
                            Logger.debug(
                                "No se cuenta con un trip token en condiciones para viajar, no se comienza el viaje"
                            )
                            tripPaymentProcessor.state = ServiceABTState.STATE_ERROR
                            return@initIdle TripPaymentProcessor.CommandApduResult(
                                true,
                                TripPaymentProcessor.noDraviTraResponse
                            )
                        }
                    var paymentResult: TripPaymentResult

                    val draviTraData =
                        SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.getDraviTraHexaData(
                            subeDigitalData
                        )
                    if (draviTraData == null) {
                        tripPaymentProcessor.state = ServiceABTState.STATE_ERROR
                        return@initIdle TripPaymentProcessor.CommandApduResult(
                            true,
                            TripPaymentProcessor.noDraviTraResponse
                        )
                    }
                    val draviTra = DraviTra(draviTraData)
                    // apduCounter later selects the token data length in the MOBTRXINIT_SENT step
                    // (version 1 gives 122 bytes, version 2 gives 123).
                    tripPaymentProcessor.apduCounter = draviTra.tokenVersion
                    // The raw token bytes are kept for the MobTrxInit frame built in the
                    // MOBILE_IDENTIFICATION_SENT step.
                    tripPaymentProcessor.pendingApdu = hexToByteArray(draviTra.hexValue)

                    ActivityHolder.currentActivity.value
                    Logger.verbose("TutorialVisibilityCheck : ${ActivityHolder.isResumed}")

                    val analytics = paymentLogger.analytics

                    val preConditionsMet =
                        tripPaymentProcessor.preconditionsMet
                    val deviceLocked =
                        tripPaymentProcessor.deviceLocked
                    val lockAllowed: Boolean =
                        tripPaymentProcessor.settingsFacade.isLockAllowed
                    val isDraviTraUsable =
                        subeDigitalData is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Usable
                    val limiteDisponible = draviTra.limiteDisponible

                    // The first failing check decides the message shown. For example, a logged-out
                    // user with no credit gets the PaymentTimeout message, not PaymentPending.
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

                    when (paymentResult) {
                        is TripPaymentResult.EmptyPaymentResult -> {
                            Logger.debug(
                                "Se cumplen las condiciones Iniciales: status = ${tripPaymentProcessor.state}"
                            )
                            Logger.debug("Condiciones para inicio de pago cumplidas")
                            analytics.paymentPreconditionsMet = true
                            // This is the only path from INIT_IDLE that continues the protocol.
                            // The reply comes from processOpenChannel and the next state is
                            // MOBHELLO_SENT.
                            TripPaymentProcessor.processCommandResult(
                                tripPaymentProcessor,
                                apduProcessor.processOpenChannel(commandApdu),
                                ServiceABTState.STATE_MOBHELLO_SENT,
                                PaymentStartAction(tripPaymentProcessor)
                            )
                        }

                        is TripPaymentResult.PaymentMessage -> {
                            Logger.debug("Condiciones para inicio de pago NO cumplidas")
                            analytics.paymentPreconditionsMet = false
                            Logger.error(TripPaymentLogger.PreconditionsNotMetException())

                            val context = tripPaymentProcessor.uiDispatcher.context
                            val notificationType = TripNotificationType.TRIP_RESULT_ERROR
                            // Any earlier error notification is cancelled before the new one is
                            // shown, so only one is visible.
                            TripNotifier.cancelNotification(context, notificationType)
                            Logger.debug(
                                "Mensaje Condiciones Iniciales! : ${context.getString(paymentResult.messageResId)}"
                            )
                            val message = context.getString(paymentResult.messageResId)
                            TripNotifier.showNotification(
                                context,
                                notificationType,
                                message,
                                paymentResult is TripPaymentResult.PaymentMessage.PaymentTimeout
                            )
                            // Ends the exchange with the payload that belongs to the message type.
                            TripPaymentProcessor.CommandApduResult(true, paymentResult.payload)
                        }
                    }
                }

                ServiceABTState.STATE_MOBHELLO_SENT -> {
                    val appVersionCode = tripPaymentProcessor.appVersionCode

                    Logger.debug("Mob <- Val : processValHello apdu = ${commandApdu.bytesToHex()}")
                    val mobKeyValue = apduProcessor.mobKeyValue

                    // Plain APDU: payload, 4-byte checksum, 2-byte status word
                    var length = commandApdu.size
                    val unwrappedApdu: UnwrapperApduResponse
                    // Size rules: under 2 bytes is an error. Exactly 2 bytes is a bare status
                    // word, accepted only when it is 9000. 3..10 bytes is too short. 11 or more
                    // bytes means at least 5 payload bytes plus a CRC, and the CRC is checked.
                    if (length < 2) {
                        unwrappedApdu = UnwrapperApduResponse(
                            false,
                            ApduError.ERROR_ADPU_SIZE_LESS_THAN_2_BYTES,
                            ByteArray(0)
                        )
                    } else {
                        val statusWord = commandApdu.copyOfRange(commandApdu.size - 2, commandApdu.size)
                        if (length > 2) {
                            if (length < 11) {
                                unwrappedApdu = UnwrapperApduResponse(
                                    false,
                                    ApduError.ERROR_ADPU_PLAIN_LEN_ERROR,
                                    ByteArray(0)
                                )
                            } else {
                                // For example, a 219-byte APDU gives a payload of bytes 0..212, a
                                // CRC of bytes 213..216 and a status word of bytes 217..218.
                                length -= 2
                                // Parsing further down reads offsets from commandApdu itself, not
                                // from this payload. The CRC only decides whether to go on.
                                val payloadWithCrc = commandApdu.copyOfRange(0, length)
                                val crcRead =
                                    payloadWithCrc.copyOfRange(payloadWithCrc.size - 4, payloadWithCrc.size)
                                val payload = payloadWithCrc.copyOfRange(0, payloadWithCrc.size - 4)
                                val crcCalculated = payload.crc32()
                                if (crcRead.contentEquals(crcCalculated)) {
                                    unwrappedApdu = UnwrapperApduResponse(true, ApduError.SUCCESS, payload)
                                } else {
                                    Logger.error(
                                        "unwrapApduResponse : apduResponse Error, crcLeido (0x${crcRead.bytesToHex()}) != crcCalculado (0x${crcCalculated.bytesToHex()})"
                                    )
                                    unwrappedApdu = UnwrapperApduResponse(
                                        false,
                                        ApduError.ERROR_ADPU_PLAIN_CRC_ERROR,
                                        ByteArray(0)
                                    )
                                }
                            }
                        } else {
                            if (statusWord.contentEquals(hexToByteArray("9000"))) {
                                unwrappedApdu = UnwrapperApduResponse(true, ApduError.SUCCESS, statusWord)
                            } else {
                                unwrappedApdu = UnwrapperApduResponse(
                                    false,
                                    ApduError.ERROR_APDU_ERROR_GENERIC,
                                    statusWord
                                )
                            }
                        }
                    }

                    val valHelloResp: ApduOutcome<ValHelloData>
                    if (!unwrappedApdu.success) {
                        unwrappedApdu.protocolError
                        valHelloResp = ApduRespValHello.failure("Error de desempaquetado")
                    } else if (commandApdu.size < 91) {
                        valHelloResp =
                            ApduRespValHello.failure(
                                "No Se cumple con el tama\u00f1o minimo de 91bytes para un comando ValHello con Clave de 64bytes"
                            )
                    } else {
                        // The first 4 bytes are read as an unsigned big-endian number (the leading
                        // zero byte keeps BigInteger positive), reduced mod 513, then cut to its
                        // low 8 bits. For example, 00 00 02 05 is 517, 517 % 513 = 4, so the byte
                        // is 4. This value becomes apduProcessor.protocolVersion once the hello is
                        // accepted.
                        val slice = commandApdu.copyOfRange(0, 4)
                        val recvPrefix: Byte =
                            if (slice.size == 4) {
                                val bytes = byteArrayOf(0) + slice
                                (BigInteger(bytes).toLong() % 513L).toByte()
                            } else {
                                0
                            }

                        val plainLenHex =
                            byteArrayOf(0x00, commandApdu[4]).bytesToHex()

                        // Byte 4 is read as unsigned, 0..255. For example, 0xC0 becomes "00C0",
                        // which is 192.
                        var plainLen = plainLenHex.toInt(16)

                        // Byte 4 is the key length, and it must equal the APDU size minus 27: 4
                        // prefix bytes, 1 length byte, 16 check bytes, 4 CRC bytes and 2 status
                        // bytes. Because the key must also be 192 bytes, only a 219-byte APDU (192
                        // + 27) reaches the key exchange.
                        if (plainLen != commandApdu.size - 27) {
                            valHelloResp =
                                ApduRespValHello.failure(
                                    "No coincide con la longitud del mensaje = No es un ValHello"
                                )
                        } else {
                            val keyEnd = plainLen + 5
                            val clientPublicKeyBytes = commandApdu.copyOfRange(5, keyEnd)

                            if (clientPublicKeyBytes.size != 192) {
                                valHelloResp = ApduRespValHello.failure("Error en la longitud de la clave recibida")
                            } else {
                                val clientPublicKey = BigIntegerConverter.fromBytes(clientPublicKeyBytes)
                                val serverPrivateKey = BigIntegerConverter.fromBytes(mobKeyValue)

                                clientPublicKey.toByteArray().bytesToHex()
                                serverPrivateKey.toByteArray().bytesToHex()
                                // Diffie-Hellman shared secret, normalized to 192 bytes
                                var sessionKey =
                                    clientPublicKey
                                        .modPow(serverPrivateKey, ApduConstants.dhPrime)
                                        .toByteArray()
                                sessionKey.bytesToHex()

                                // BigInteger.toByteArray is minimal two's complement. It can add a
                                // leading 0x00 sign byte (193 bytes) or drop leading zero bytes
                                // (fewer than 192). Short results are left-padded with zeros to
                                // 384 hex digits; for example, 190 bytes get "0000" in front. Long
                                // results keep only the last 192 bytes, which drops the sign byte.
                                if (sessionKey.size != 192) {
                                    sessionKey.bytesToHex()
                                    if (sessionKey.size < 192) {
                                        val sessionKeyHex = sessionKey.bytesToHex()
                                        val padding = "0".repeat(384 - sessionKeyHex.length)
                                        sessionKey = (padding + sessionKeyHex).hexStringToBytes()
                                    } else {
                                        sessionKey =
                                            sessionKey.copyOfRange(sessionKey.size - 192, sessionKey.size)
                                        sessionKey.bytesToHex()
                                    }
                                }

                                // SHA-1 of the 192-byte secret gives 20 bytes. If the digest
                                // fails, the fallback is a single zero byte.
                                val md1 =
                                    try {
                                        val digest = MessageDigest.getInstance("SHA-1")
                                        digest.update(sessionKey, 0, sessionKey.size)
                                        digest.digest()
                                    } catch (e: Exception) {
                                        Logger.error(e)
                                        byteArrayOf(0)
                                    }
                                md1.bytesToHex()

                                // Only the first 16 of the 20 digest bytes are used as the key.
                                val aesKey = md1.copyOfRange(0, 16)
                                aesKey.bytesToHex()

                                if (aesKey.contentEquals(byteArrayOf(0))) {
                                    ApduError.ERROR_ADPU_SIZE_LESS_THAN_2_BYTES
                                    valHelloResp = ApduRespValHello.failure("Error al Obtener la Clave AES")
                                } else {
                                    // plainLen goes from 192 to 213, so sn covers bytes 197..212.
                                    // These are the 16 bytes right after the key, just before the
                                    // CRC and status word.
                                    plainLen += 21
                                    val sn = commandApdu.copyOfRange(keyEnd, plainLen)
                                    val decoded = ApduConstants.AesCipher.transform(aesKey, sn)

                                    // Running the 16 check bytes through AesCipher with the
                                    // derived key must give this fixed block. Any other result
                                    // rejects the hello as a key-derivation failure.
                                    if (!decoded.contentEquals(hexToByteArray("0000000000000000000000000000AA55"))) {
                                        ApduError.ERROR_ADPU_SIZE_LESS_THAN_2_BYTES
                                        valHelloResp = ApduRespValHello.failure("Error al Obtener la Clave AES")
                                    } else {
                                        valHelloResp =
                                            ApduOutcome.Success(ValHelloData(recvPrefix.toInt(), aesKey))
                                    }
                                }
                            }
                        }
                    }

                    val mobileIdentificationResponse: ApduResponse =
                        when (valHelloResp) {
                            is ApduOutcome.Failure -> {
                                MobSession.buildResponse(
                                    tag = "!MobileIdentification",
                                    message =
                                    "(No se recibi\u00f3 el ValHello) -> Error",
                                    statusWord =
                                    MobSession.statusError,
                                    logFinish = true,
                                )
                            }

                            is ApduOutcome.Success -> {
                                var valHelloRespHex = ""

                                commandApdu.forEach {
                                    valHelloRespHex += "%02X".format(it)
                                }
                                Logger.debug(
                                    "Mob <- Val : RespValHello : 0x $valHelloRespHex"
                                )

                                val valHelloData = valHelloResp.value
                                // Later states read the protocol version and symmetric key from
                                // apduProcessor to unwrap messages and choose field sizes.
                                apduProcessor.protocolVersion = valHelloData.protocolVersion
                                apduProcessor.symmetricKeyValue = valHelloData.symmetricKeyValue

                                val command = MobileIdentificationApdu.command
                                // ByteBuffer defaults to big-endian. For example, versionCode 305
                                // becomes 00 00 01 31.
                                val appVersionBytes = ByteBuffer.allocate(4)
                                    .putInt(appVersionCode)
                                    .array()
                                val mobIdDataUserId =
                                    try {
                                        val longId =
                                            try {
                                                // A sessionId that is not base-10 becomes -1, sent
                                                // as FF FF FF FF. toInt keeps the low 32 bits, so
                                                // 4294967297 is sent as 00 00 00 01.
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
                                        // 1234 is "4d2" in hex, padded to "000004d2", which gives
                                        // 00 00 04 D2.
                                        val hex = 1234.toString(16)
                                        hexToByteArray(hex.padStart(8, '0'))
                                    }

                                // A fresh random 4-byte value on every hello.
                                val mobIdDataKey = SecureRandom().nextInt()
                                val mobIdDataKeyArray = ByteBuffer.allocate(4)
                                    .putInt(mobIdDataKey)
                                    .array()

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
                                    MobileIdentificationApdu.MobileIdentificationData(
                                        appVersionBytes,
                                        mobIdDataUserId,
                                        mobIdDataKeyArray,
                                        mobIdDataHwId,
                                        apduProcessor.symmetricKeyValue
                                    )

                                val mobileIdentificationApdu = command.toFrame(data)

                                // Only protocol versions 1..4 get a MobileIdentification frame.
                                // Any other version gets a plain ack and the exchange ends.
                                if (apduProcessor.protocolVersion in 1..4) {
                                    when (mobileIdentificationApdu) {
                                        is ApduResult.Failure -> {
                                            MobSession.buildResponseFrom(
                                                apduProcessor,
                                                "!MobileIdentification",
                                                MobSession.statusError,
                                                true
                                            )
                                        }

                                        is ApduResult.Success -> {
                                            MobSession.buildResponseFrom(
                                                apduProcessor,
                                                "MobileIdentification",
                                                mobileIdentificationApdu.value,
                                                false
                                            )
                                        }
                                    }
                                } else {
                                    MobSession.buildResponseFrom(
                                        apduProcessor,
                                        "",
                                        MobSession.statusAck,
                                        true
                                    )
                                }
                            }
                        }
                    TripPaymentProcessor.processCommandResult(
                        tripPaymentProcessor,
                        mobileIdentificationResponse,
                        ServiceABTState.STATE_MOBILE_IDENTIFICATION_SENT,
                        CommunicationStepOneAction(tripPaymentProcessor)
                    )
                }

                ServiceABTState.STATE_MOBILE_IDENTIFICATION_SENT -> {
                    var valTrxInitData = ""
                    val pendingApdu = tripPaymentProcessor.pendingApdu

                    val apduRespValTrxInit: TryMessageResult
                    val apduValTrxInitResp: ApduOutcome<ApduValTrxInitData>

                    var valTrxInitHex = ""

                    commandApdu.forEach {
                        valTrxInitHex += "%02X".format(it)
                    }
                    Logger.debug(
                        "Mob <- Val : processValTrxInit apdu = $valTrxInitHex"
                    )

                    val symmetricKeyValue = apduProcessor.symmetricKeyValue

                    val apduUnwrap =
                        ApduUnwrapper.unwrapApdu(
                            commandApdu,
                            symmetricKeyValue
                        )

                    if (!apduUnwrap.success) {
                        apduUnwrap.protocolError
                        apduValTrxInitResp =
                            ApduRespValTrxInit.failure("Error de desempaquetado")
                    } else if (apduUnwrap.unwrappedApduBytes.size != 60) {
                        ApduError.ERROR_ADPU_SIZE_LESS_THAN_2_BYTES
                        apduValTrxInitResp =
                            ApduRespValTrxInit.failure(
                                "No coincide con la longitud del mensaje o con el Comando"
                            )
                    } else {
                        val commandBytes = apduUnwrap.unwrappedApduBytes.copyOfRange(0, 1)
                        var command = ""
                        commandBytes.forEach {
                            command += "%02X".format(it)
                        }
                        val commandValue = command.toInt(16)
                        val data = apduUnwrap.unwrappedApduBytes.copyOfRange(1, 54)

                        if (data.size == 53) {
                            if (commandValue == 2) {
                                apduValTrxInitResp = ApduOutcome.Success(ApduValTrxInitData(data))
                            } else {
                                ApduError.ERROR_ADPU_SIZE_LESS_THAN_2_BYTES
                                apduValTrxInitResp =
                                    ApduRespValTrxInit.failure(
                                        "El tama\u00f1o del campo ValTrxInitData No es Correcto"
                                    )
                            }
                        } else {
                            ApduError.ERROR_ADPU_SIZE_LESS_THAN_2_BYTES
                            apduValTrxInitResp =
                                ApduRespValTrxInit.failure("El tama\u00f1o del campo ValTrxInitData No es Correcto")
                        }
                    }

                    when (apduValTrxInitResp) {
                        is ApduOutcome.Failure -> {
                            // If the validator's message still parses as an error response, its
                            // error code is sent back as the status word. Otherwise the generic
                            // statusError is sent.
                            val valTrxErrorData =
                                ApduResponseParser.parseResponse(
                                    commandApdu,
                                    apduProcessor.symmetricKeyValue
                                )
                            val apduResponse =
                                MobSession.buildResponse(
                                    tag = "!MobTrxInit",
                                    message =
                                    "(No se recibio el ValTrxInitCorrectamente) -> Error",
                                    statusWord =
                                    when (valTrxErrorData) {
                                        is ApduOutcome.Success -> valTrxErrorData.value.errorCode
                                        else -> MobSession.statusError
                                    },
                                    logFinish = true,
                                )
                            apduRespValTrxInit = TryMessageResult().apply {
                                this.apduResponse = apduResponse
                                this.valTrxInitData = null
                            }
                        }

                        is ApduOutcome.Success -> {
                            val command = TrxInitApdu.command
                            // pendingApdu is set in INIT_IDLE from the stored trip token. If this
                            // state is reached without it, the !! throws.
                            val draviTra = pendingApdu!!
                            val mobRndHash =
                                run {
                                    val num = SecureRandom().nextInt()
                                    ByteBuffer.allocate(4).putInt(num)
                                        .array().toString()
                                        .toByteArray(Charsets.UTF_8)
                                        .crc32()
                                }
                            val mobIdDataKey =
                                try {
                                    ByteBuffer.allocate(4)
                                        .putInt(sessionId.toInt())
                                        .array()
                                        .toString()
                                        .toByteArray(Charsets.UTF_8)
                                        .crc32()
                                } catch (e: Exception) {
                                    Logger.error(
                                        "Error al obtener mobIdDataUserId, se utiliza valor 1234 por defecto"
                                    )
                                    1234
                                        .toString(16)
                                        .padStart(8, '0')
                                        .hexStringToBytes()
                                        .toString()
                                        .toByteArray(Charsets.UTF_8)
                                        .crc32()
                                }
                            val mobIdDataUserVerifCode =
                                try {
                                    hexToByteArray(deviceId)
                                        .toString()
                                        .toByteArray(Charsets.UTF_8)
                                        .crc32()
                                } catch (e: Exception) {
                                    Logger.error(
                                        "Error al obtener mobIdDataHwId, se utiliza valor 0807060504030201 por defecto"
                                    )
                                    "0807060504030201".hexStringToBytes()
                                        .toString()
                                        .toByteArray(Charsets.UTF_8)
                                        .crc32()
                                }
                            val trxInitApdu =
                                command.toFrame(
                                    TrxInitApdu.TrxInitData(
                                        draviTra,
                                        mobRndHash,
                                        mobIdDataKey,
                                        mobIdDataUserVerifCode,
                                        apduProcessor.symmetricKeyValue
                                    )
                                )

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
                            // This hex string goes to ResponseIdUpdateAction through
                            // TryMessageResult. On failure, the field is null.
                            apduValTrxInitResp.value.valTrxInitData.forEach {
                                valTrxInitData += "%02X".format(it)
                            }
                            apduRespValTrxInit = TryMessageResult().apply {
                                this.apduResponse = apduResponse
                                this.valTrxInitData = valTrxInitData
                            }
                        }
                    }

                    TripPaymentProcessor.processCommandResult(
                        tripPaymentProcessor,
                        apduRespValTrxInit.apduResponse,
                        ServiceABTState.STATE_MOBTRXINIT_SENT,
                        ResponseIdUpdateAction(tripPaymentProcessor, apduRespValTrxInit)
                    )
                }

                ServiceABTState.STATE_MOBTRXINIT_SENT -> {
                    val hs1cBehaviour = tripPaymentProcessor.apduCounter

                    val apduValTrxResultResp: ApduOutcome<ApduValTrxResultData>
                    val apduRespValTrxResult: TokenResponseState
                    val symmetricKeyValue = apduProcessor.symmetricKeyValue
                    val protocolVersion = apduProcessor.protocolVersion

                    val apduUnwrapRespValTrxInit =
                        ApduUnwrapper.unwrapApdu(
                            commandApdu,
                            symmetricKeyValue
                        )

                    // The expected unwrapped length depends on the protocol version taken from the
                    // hello. Any other version expects 0 bytes.
                    val aesMessageSize =
                        when (protocolVersion) {
                            1, 2, 3 -> 204
                            4 -> 220
                            else -> 0
                        }
                    if (!apduUnwrapRespValTrxInit.success) {
                        apduUnwrapRespValTrxInit.protocolError
                        apduValTrxResultResp =
                            ApduRespValTrxResult.failure("Error de desempaquetado")
                    } else if (apduUnwrapRespValTrxInit.unwrappedApduBytes.size !=
                        aesMessageSize
                    ) {
                        ApduError.ERROR_ADPU_SIZE_LESS_THAN_2_BYTES
                        apduValTrxResultResp =
                            ApduRespValTrxResult.failure(
                                "No coincide con la longitud del mensaje  o con el Comando"
                            )
                    } else {
                        val commandValue =
                            apduUnwrapRespValTrxInit.unwrappedApduBytes.copyOfRange(0, 1).bytesToHex()
                        val command = commandValue.toInt(16)
                        val sw = apduUnwrapRespValTrxInit.unwrappedApduBytes.copyOfRange(1, 3).bytesToHex()
                        // The token data length depends on apduCounter, which INIT_IDLE set to the
                        // stored token's version. An unknown token version gives 0, so d1 is
                        // empty.
                        val size =
                            when (hs1cBehaviour) {
                                1 -> 122
                                2 -> 123
                                else -> 0
                            }
                        val size2 =
                            when (protocolVersion) {
                                1 -> 75
                                2, 3 -> 76
                                4 -> 80
                                else -> 0
                            }
                        // Layout: byte 0 is the command (must be 4), bytes 1..2 are the status
                        // word, then d1, then d2. The largest end offset is 3 + 123 + 80 = 206,
                        // which fits within the 204 or 220 bytes checked above. For example,
                        // protocol 2 with token version 2 reads up to byte 202 and leaves bytes
                        // 202..203 unread.
                        val d1 = apduUnwrapRespValTrxInit.unwrappedApduBytes.copyOfRange(3, 3 + size)
                        val d2 =
                            apduUnwrapRespValTrxInit.unwrappedApduBytes.copyOfRange(
                                3 + size,
                                3 + size + size2
                            )

                        // "9000" has no letters, so the comparison holds whatever hex case
                        // bytesToHex uses.
                        if (command == 4 && sw == "9000" && d1.size == size &&
                            d2.size == size2
                        ) {
                            apduValTrxResultResp = ApduOutcome.Success(ApduValTrxResultData(d1, d2))
                        } else {
                            ApduError.ERROR_ADPU_SIZE_LESS_THAN_2_BYTES
                            apduValTrxResultResp =
                                ApduRespValTrxResult.failure(
                                    "El tama\u00f1o del campo ValTrxResultData No es Correcto"
                                )
                        }
                    }

                    when (apduValTrxResultResp) {
                        is ApduOutcome.Failure -> {
                            val apduValTrxInitRespD =
                                ApduResponseParser.parseResponse(
                                    commandApdu,
                                    apduProcessor.symmetricKeyValue
                                )
                            val apduResponse =
                                MobSession.buildResponse(
                                    tag = "!MobTrxResult",
                                    message =
                                    "(No se recibio el ValTrxResultCorrectamente) -> Error",
                                    statusWord =
                                    when (apduValTrxInitRespD) {
                                        is ApduOutcome.Success ->
                                            apduValTrxInitRespD.value.errorCode
                                        else -> MobSession.statusError
                                    },
                                    logFinish = true,
                                )
                            apduRespValTrxResult = TokenResponseState().apply {
                                this.apduResponse = apduResponse
                                this.draviTraState = null
                            }
                        }

                        is ApduOutcome.Success -> {
                            val trxAckApdu =
                                TrxAckApdu.command.toFrame(apduProcessor.symmetricKeyValue)
                            val result = apduValTrxResultResp.value

                            val draviTraHex = result.draviTraData.bytesToHex()
                            val trip = DraviTra(draviTraHex)
                            val valTrxResultData = result.valTrxResultData.bytesToHex()
                            // Kept on apduProcessor because the ack step builds the UDTransaction
                            // from them.
                            apduProcessor.tokenId = trip.tokenID.toInt()
                            apduProcessor.historicoTgc = trip.historicoTgc

                            val data = DraviTraState().apply {
                                this.valTrxResultData = valTrxResultData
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
                            apduRespValTrxResult = TokenResponseState().apply {
                                this.apduResponse = apduResponse
                                this.draviTraState = data
                            }
                        }
                    }

                    TripPaymentProcessor.processCommandResult(
                        tripPaymentProcessor,
                        apduRespValTrxResult.apduResponse,
                        ServiceABTState.STATE_MOBTRXACK_SENT,
                        TransactionUpdateTask(tripPaymentProcessor, apduRespValTrxResult)
                    )
                }

                ServiceABTState.STATE_MOBTRXACK_SENT -> {
                    Logger.debug(
                        "Mob <- Val : processValTrxResultAck (version = ${apduProcessor.protocolVersion}) apdu = ${commandApdu.bytesToHex()}"
                    )

                    val apduTrxResultAckResp: TrxResultAckState

                    val protocolVersion = apduProcessor.protocolVersion
                    // Only protocol versions 3 and 4 carry a ValTrxResultAck to parse. Other
                    // versions get the error reply and a null transactionHolder.
                    if (protocolVersion != 3 && protocolVersion != 4) {
                        Logger.debug(
                            "processValTrxResultAck -> else : protocolVersion = ${apduProcessor.protocolVersion}"
                        )
                        val apduResponse =
                            MobSession.buildTrxResultAckError(
                                commandApdu,
                                apduProcessor,
                                "else"
                            )
                        apduTrxResultAckResp = TrxResultAckState().apply {
                            this.apduResponse = apduResponse
                            this.transactionHolder = null
                        }
                    } else {
                        val symmetricKeyValue = apduProcessor.symmetricKeyValue

                        val apduUnwrapRespValTrxResult =
                            ApduUnwrapper.unwrapApdu(
                                commandApdu,
                                symmetricKeyValue
                            )

                        val apduRespValTrxResultAck: ApduOutcome<ApduValTrxResultAckData>
                        if (!apduUnwrapRespValTrxResult.success) {
                            apduUnwrapRespValTrxResult.protocolError
                            apduRespValTrxResultAck =
                                ApduRespValTrxResultAck.failure("Error de desempaquetado")
                        } else {
                            Logger.debug(
                                "processValTrxResultAckV3: apduUnwrapped.unwrappedApduBytes (Len=${apduUnwrapRespValTrxResult.unwrappedApduBytes.size}) = 0x ${apduUnwrapRespValTrxResult.unwrappedApduBytes.bytesToHex()}"
                            )
                            apduRespValTrxResultAck =
                                try {
                                    // The unwrapped ack must be exactly 140 bytes: byte 0 is the
                                    // command (6), byte 1 is a length N from 0 to 255, and bytes
                                    // 2..N+1 are the confirmed transaction. N above 138 makes
                                    // copyOfRange throw, and the catch below turns that into a
                                    // failure.
                                    if (apduUnwrapRespValTrxResult.unwrappedApduBytes.size != 140) {
                                        ApduError.ERROR_ADPU_SIZE_LESS_THAN_2_BYTES
                                        ApduRespValTrxResultAck.failure(
                                            "No coincide con la longitud del mensaje  o con el Comando"
                                        )
                                    } else {
                                        val commandValue =
                                            apduUnwrapRespValTrxResult.unwrappedApduBytes.copyOfRange(
                                                0,
                                                1
                                            ).bytesToHex()
                                        val command = commandValue.toInt(16)
                                        val sizeValue =
                                            apduUnwrapRespValTrxResult.unwrappedApduBytes.copyOfRange(
                                                1,
                                                2
                                            ).bytesToHex()
                                        val size = sizeValue.toInt(16)

                                        // For example, N = 100 takes bytes 2..101, and the
                                        // remaining bytes are ignored.
                                        val resultData =
                                            apduUnwrapRespValTrxResult.unwrappedApduBytes.copyOfRange(
                                                2,
                                                size + 2
                                            )

                                        if (command != 6) {
                                            ApduError.ERROR_ADPU_SIZE_LESS_THAN_2_BYTES
                                            ApduRespValTrxResultAck.failure("El tipo de comando es incorrecto")
                                        } else {
                                            ApduOutcome.Success(
                                                ApduValTrxResultAckData(resultData)
                                            )
                                        }
                                    }
                                } catch (e: Exception) {
                                    ApduError.ERROR_ADPU_SIZE_LESS_THAN_2_BYTES
                                    ApduRespValTrxResultAck.failure("Excepcion: ${e.message}")
                                }
                        }

                        when (apduRespValTrxResultAck) {
                            is ApduOutcome.Failure -> {
                                Logger.debug("apduRespValTrxResultAckV3.result = false")
                                val r =
                                    MobSession.buildTrxResultAckError(
                                        commandApdu,
                                        apduProcessor,
                                        "!apduRespValTrxResultAckV3.result"
                                    )

                                apduTrxResultAckResp = TrxResultAckState().apply {
                                    this.apduResponse = r
                                    this.transactionHolder = null
                                }
                            }

                            is ApduOutcome.Success -> {
                                Logger.debug("apduRespValTrxResultAckV3.result = true")

                                Logger.debug(
                                    "Mob <- Val : RespValTrxResultAckV3 : 0x ${commandApdu.bytesToHex()}"
                                )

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

                                val r =
                                    MobSession.buildResponse(
                                        "",
                                        "",
                                        MobSession.statusSuccess,
                                        false
                                    )

                                apduTrxResultAckResp = TrxResultAckState().apply {
                                    this.apduResponse = r
                                    this.transactionHolder = mobTrxResultAck
                                }
                            }
                        }
                    }

                    // TransactionResultAction receives the holder, which is null whenever the ack
                    // was rejected.
                    TripPaymentProcessor.processCommandResult(
                        tripPaymentProcessor,
                        apduTrxResultAckResp.apduResponse,
                        ServiceABTState.STATE_SUCCESS,
                        TransactionResultAction(tripPaymentProcessor, apduTrxResultAckResp)
                    )
                }

                else -> {
                    // Any state without its own branch ends the exchange with
                    // intermediateStateResponse.
                    Logger.debug(
                        "processCommandApdu : Estado Intermedio sin Accion  ${tripPaymentProcessor.state}. Cerrando comunicacion con 0x6503"
                    )
                    val errorApdu = TripPaymentProcessor.intermediateStateResponse
                    TripPaymentProcessor.CommandApduResult(true, errorApdu)
                }
            }

        // The timer is stopped only when a step finishes the exchange. Otherwise it keeps counting
        // from onCreate.
        if (commandApduResult.tripPaymentFinished) {
            timeoutTimer.cancel()
        }

        return commandApduResult.apduResponse
    }

    /**
     * Turns the service component on or off through PackageManager. DONT_KILL_APP keeps the app
     * process running. Failures are logged and not rethrown.
     */
    object ServiceToggle {
        fun setServiceEnabled(
            context: Context,
            enabled: Boolean
        ) {
            try {
                val component = ComponentName(context, TripPaymentService::class.java)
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
private fun hexToByteArray(hexString: String): ByteArray {
    // For example, "4d2" becomes "04d2", which gives 04 D2. An empty string gives an empty array.
    var hex = hexString
    if (hex.length % 2 != 0) {
        hex = "0$hex"
    }
    val length = hex.length
    val result = ByteArray(length / 2)
    for (i in 0 until length step 2) {
        result[i / 2] = ((Character.digit(hex[i], 16) shl 4) + Character.digit(hex[i + 1], 16)).toByte()
    }
    return result
}
