package apdu

import app.logging.Logger2
import app.travel.HexUtils
import outcome.ApduResult
import util.bytes.ByteArrayUtils

/**
 * APDU Command builder
 */
abstract class ApduCommand<T> {
    /**
     * Comand name (for logging)
     */
    abstract val commandName: String

    /**
     * The current error code
     */
    abstract val errorCode: com.quadero.subedigital.status.domain.model.Communication.CommunicationError

    /**
     * This is the tag, a constants value all APDU messages
     */
    protected val tag = HexUtils.hexToBytes("D2")

    /**
     * flags is a constant value all APDU messages
     */
    protected val flags = HexUtils.hexToBytes("00")

    /**
     * reserved is a constant value all APDU messages
     */
    protected val reserved = HexUtils.hexToBytes("00")

    /**
     * content-specific prefix data bytes used by the APDU message
     */
    abstract val prefix: ByteArray

    /**
     * padding is a constant value all APDU messages needing padding
     */
    protected val paddingByte = byteArrayOf(0)

    /**
     * Frame layout: tag, prefix, flags, reserved, payload length, payload, then one padding byte.
     * Any exception is logged and returned as a failure instead of propagating.
     */
    fun toFrame(inputData: T): ApduResult {
        return try {
            val payload = buildPayload(inputData)
            val payLoadLength = payload.size

            // Length is written as hex, padded to an even digit count, e.g. 300 -> "12c" -> "012c"
            // -> bytes 0x01 0x2C. Lengths up to 255 take one byte.
            val payLoadLengthHex = run {
                val hx = payLoadLength.toString(16)
                if (hx.length % 2 != 0) "0$hx" else hx
            }

            // Reads two hex digits per byte; Character.digit accepts either letter case.
            fun String.hexStringToUByteArray(): ByteArray = ByteArray(length / 2) { i ->
                (Character.digit(this[i * 2], 16).shl(4) + Character.digit(this[i * 2 + 1], 16)).toByte()
            }

            val payLoadLengthBytes = payLoadLengthHex.hexStringToUByteArray()

            val apduContentBytes = listOf(
                tag,
                prefix,
                flags,
                reserved,
                payLoadLengthBytes,
                payload,
                MobHelloApdu.command.paddingByte
            ).reduce { acc, byteArray -> ByteArrayUtils.concat(acc, byteArray) }
            ApduResult.Success(apduContentBytes)
        } catch (e: Exception) {
            reportError(errorCode, "${e.message}")
        }
    }

    /**
     * Reports generic errors
     */
    fun reportError(protocolError: com.quadero.subedigital.status.domain.model.Communication.CommunicationError, logMsg: String): ApduResult.Failure {
        // Only the command name and message are logged.
        Logger2.error("$commandName: $logMsg")
        return ApduResult.Failure()
    }

    abstract fun buildPayload(inputData: T) : ByteArray
}
