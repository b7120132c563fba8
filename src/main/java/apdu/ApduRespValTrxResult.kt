/*
 * Unwraps a ValTrxResult with the session key and splits it into a command byte, a two-byte
 * status, the updated token and the result data. The expected unwrapped length comes from
 * protocolVersion, the token's length from hs1cBehaviour and the result data's length from
 * protocolVersion again. Success needs command 4 and status 9000, and the token and data go into
 * ApduValTrxResultData.
 */
package apdu

import app.logging.Logger2
import app.logging.Logger2 as Logger
import app.trip.state.ApduUnwrapper
import com.quadero.subedigital.status.domain.model.LastError as ApduError
import outcome.ApduOutcome
import travel.bytesToHex

object ApduRespValTrxResult {

    /**
     * Reads the validator's ValTrxResult: the updated trip token (its size by hs1cBehaviour, the
     * token's version) and the result data (its size by the protocol version).
     */
    fun parseTrxResult(commandApdu: ByteArray, symmetricKeyValue: ByteArray, protocolVersion: Int, hs1cBehaviour: Int): ApduOutcome<ApduValTrxResultData> {
        val apduValTrxResultResp: ApduOutcome<ApduValTrxResultData>
        val apduUnwrapRespValTrxInit =
            ApduUnwrapper.unwrapApdu(
                commandApdu,
                symmetricKeyValue
            )

        // Versions 1 to 3 expect 204 unwrapped bytes and version 4 expects 220; any other version
        // expects 0.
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
            // Status 9000 has no hex letters, so the comparison below holds whichever letter case
            // bytesToHex uses.
            val sw = apduUnwrapRespValTrxInit.unwrappedApduBytes.copyOfRange(1, 3).bytesToHex()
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
            // Worked case: version 2 with hs1cBehaviour 2 takes d1 from bytes 3..125 and d2 from
            // bytes 126..201, leaving bytes 202 and 203 of the 204 unread.
            val d1 = apduUnwrapRespValTrxInit.unwrappedApduBytes.copyOfRange(3, 3 + size)
            val d2 =
                apduUnwrapRespValTrxInit.unwrappedApduBytes.copyOfRange(
                    3 + size,
                    3 + size + size2
                )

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
        return apduValTrxResultResp
    }

    /**
     * Logs the message with this object's name and returns an empty Failure of any type.
     */
    fun <T> failure(message: String): ApduOutcome<T> {
        Logger2.error("ApduRespValTrxResult: $message")
        return ApduOutcome.Failure()
    }
}
