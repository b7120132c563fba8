/*
 * Holds one validator session's key-exchange values and answers the opening steps. On construction
 * it draws a random exponent below 2 to the power of PRIME's bit length minus one, and raises
 * GENERATOR to it modulo PRIME, fitting the result to 192 bytes for MobHello. processOpenChannel
 * checks the incoming command's fixed header, length byte, trailing zero and fixed data before it
 * frames that key with MobHelloApdu. buildTrxResultAckError parses its input with sharedSecret,
 * which therefore must be set first. Every response passes through buildResponse, which logs the
 * step and wraps the bytes with an error flag.
 */
package apdu

import outcome.ApduOutcome
import outcome.ApduResult
import app.logging.Logger2
import com.quadero.subedigital.status.domain.model.Communication.CommunicationError as ApduErrorCode
import java.math.BigInteger
import java.security.SecureRandom
import util.hex.ApduConstants
import util.hex.hexToBytes
import util.hex.toHexString

/**
 * Mutable state of one Diffie-Hellman session with the validator.
 */
class MobSession {
    /** Random bytes used as the private exponent of the key exchange. */
    val sessionRandom: ByteArray =
        BigInteger(ApduConstants.PRIME.bitLength() - 1, SecureRandom()).toByteArray()

    /** Public key sent in MobHello, fitted to exactly 192 bytes. */
    val mobPublicKey: ByteArray = ApduConstants.GENERATOR.modPow(BigInteger(sessionRandom), ApduConstants.PRIME).toByteArray().let { raw ->
        when {
            raw.size == 192 -> raw
            // BigInteger.toByteArray may add a sign byte, giving 193 bytes of which the last 192
            // are kept, or drop leading zero bytes, giving fewer, which are left-padded to 384 hex
            // digits.
            raw.size > 192  -> raw.copyOfRange(raw.size - 192, raw.size)
            else            -> raw.toHexString().padStart(384, '0').hexToBytes()
        }
    }

    /** Key shared with the validator. Empty until it is set. */
    var sharedSecret: ByteArray = byteArrayOf()

    var lastSeq: Int? = null

    var pendingSeq: Int? = null

    var retryCount: Int = 0

    /** The protocol version that the validator's hello gave. */
    var protocolVersion: Int = 0

    /** The updated token's id and last trip, which the ack's transaction carries. */
    var tokenId: Int = 0

    var historicoTgc: Int = 0

    fun buildStepResponse(step: String, byteArray: ByteArray, isError: Boolean): ApduResponse =
        buildResponse(step, "", byteArray, isError)

    /**
     * Always returns an error response. Its bytes are the error code of an ApduErrorData when
     * ApduResponseParser succeeds with sharedSecret, and SW_ERROR otherwise.
     */
    fun buildTrxResultAckError(apdu: ByteArray, step: String): ApduResponse {
        val outcome = ApduResponseParser.parseResponse(apdu, sharedSecret)
        return buildResponse(
            "$step - !MobTrxResultAck",
            "(No se recibio el ValTrxResultAck Correctamente) -> Error",
            if (outcome is ApduOutcome.Success<*>) (outcome.value as ApduErrorData).errorCode else SW_ERROR,
            true
        )
    }

    fun processOpenChannel(apdu: ByteArray): ApduResponse {
        Logger2.debug("Mob <- Val : processOpenChannel apdu = ${formatHex(apdu)}")
        val length = apdu.size
        val isOpenChannel = if (length < 11) {
            Logger2.error("!MobTrxAck (No es un ValTrxResult Valido) -> Error : 0x ${formatHex(apdu)}")
            false
        } else if (apdu.copyOfRange(0, 4).contentEquals(parseHex("00A40400"))) {
            // Byte 4 holds the data length; the command ends with a zero byte
            val dataLength = apdu[4]
            // A valid command is 4 header bytes, the length byte, the data and a trailing zero, so
            // its length equals dataLength + 6. The fixed data here is 7 bytes, so only 13-byte
            // commands pass. A length byte of 0x80 or more is negative as a Byte and never
            // matches.
            if (length == dataLength + 6 && apdu[length - 1] == 0.toByte()) {
                apdu.copyOfRange(5, dataLength + 5).contentEquals(parseHex("53554245234D69"))
            } else {
                false
            }
        } else {
            false
        }
        if (!isOpenChannel) {
            return buildResponse("!MobHello", "(No es un OpenChannel) -> Error", SW_ERROR, true)
        }
        Logger2.debug("Mob <- Val : OpenChannel : 0x ${formatHex(apdu)}")
        val publicKey = mobPublicKey
        if (publicKey.isEmpty()) {
            return buildResponse("!MobHello", "(Sin clave MobKeyShare) -> Error", SW_ERROR, true)
        }
        val builder = MobHelloApdu.command
        val request = MobHelloApdu.AdpuMobHelloData(publicKey.size, publicKey)
        val result = if (request.keyShareLen != request.mobKeyShare.size) {
            builder.reportError(ApduErrorCode.APDU_MOBHELLO_WRONG_KEY_LENGHT, "El largo de la clave no coincide con la informada")
        } else {
            builder.toFrame(request)
        }
        // A framing failure returns SW_ERROR flagged as an error; success returns the MobHello
        // frame unflagged.
        return when (result) {
            is ApduResult.Failure -> buildResponse("!MobHello", "(No se pudo generar) -> Error", SW_ERROR, true)
            is ApduResult.Success -> buildResponse("MobHello", "", result.value, false)
        }
    }

    companion object {
        val SW_8502: ByteArray = "8502".hexToBytes()
        val SW_OK: ByteArray = "9000".hexToBytes()
        val SW_ERROR: ByteArray = "6565".hexToBytes()

        /**
         * Shared by every response path: logs the step, detail and hex bytes, then builds an
         * ApduResponse with the error flag first.
         */
        fun buildResponse(step: String, detail: String, byteArray: ByteArray, isError: Boolean): ApduResponse {
            Logger2.debug("Mob -> Val : $step $detail : 0x ${formatHex(byteArray)}")
            return ApduResponse(isError, byteArray)
        }
    }

}

/** Formats bytes as upper-case hex without separators. */
private inline fun formatHex(byteArray: ByteArray): String {
    var hex = ""
    for (byte in byteArray) {
        // %02X formats a negative Byte as its unsigned value, so -1 gives FF.
        hex += String.format("%02X", byte)
    }
    return hex
}

/** Decodes a hex string with an even number of digits. */
private inline fun parseHex(hex: String): ByteArray {
    val length = hex.length
    val bytes = ByteArray(length / 2)
    for (i in 0 until length step 2) {
        // Each pair of digits becomes one byte, with the high digit shifted left four bits: 9000
        // gives 0x90, 0x00.
        bytes[i / 2] = ((Character.digit(hex[i], 16) shl 4) + Character.digit(hex[i + 1], 16)).toByte()
    }
    return bytes
}
