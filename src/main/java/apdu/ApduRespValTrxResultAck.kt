/*
 * Unwraps a ValTrxResultAck with the session key, logs the unwrapped bytes, and accepts only a
 * 140-byte body whose first byte is command 6. The second byte gives the length of the result data
 * that follows it, and that data becomes ApduValTrxResultAckData. Slicing and parsing run inside a
 * try, so any exception becomes a logged failure that carries its message.
 */
package apdu

import app.logging.Logger2
import app.logging.Logger2 as Logger
import app.trip.state.ApduUnwrapper
import com.quadero.subedigital.status.domain.model.LastError as ApduError
import outcome.ApduOutcome
import travel.bytesToHex

object ApduRespValTrxResultAck {

    /**
     * Reads the validator's ValTrxResultAck: the confirmed transaction.
     */
    fun parseTrxResultAck(commandApdu: ByteArray, symmetricKeyValue: ByteArray): ApduOutcome<ApduValTrxResultAckData> {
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
            // The try/catch is the value of the assignment: each branch, including the catch,
            // yields the outcome.
            apduRespValTrxResultAck =
                try {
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
                        // Like the length byte below, the command is the number parsed from its
                        // hex text, so 0x06 gives 6.
                        val command = commandValue.toInt(16)
                        val sizeValue =
                            apduUnwrapRespValTrxResult.unwrappedApduBytes.copyOfRange(
                                1,
                                2
                            ).bytesToHex()
                        val size = sizeValue.toInt(16)

                        // Takes size bytes starting at byte 2, so a length byte of 0x40 gives
                        // bytes 2..65. A length above 138 runs past the 140 bytes and copyOfRange
                        // throws, and the catch turns this into a failure before the command is
                        // checked.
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
        return apduRespValTrxResultAck
    }

    /**
     * Logs the message with this object's name and returns an empty Failure of any type.
     */
    fun <T> failure(message: String): ApduOutcome<T> {
        Logger2.error("ApduRespValTrxResultAck: $message")
        return ApduOutcome.Failure()
    }
}
