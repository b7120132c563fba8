/*
 * Unwraps a ValTrxInit with the session key through ApduUnwrapper. It accepts the message only
 * when the unwrapped bytes number exactly 60 and the first byte is command 2. The 53 bytes after
 * the command byte become ApduValTrxInitData, and every failure is logged through failure.
 */
package apdu

import app.logging.Logger2
import app.logging.Logger2 as Logger
import app.trip.state.ApduUnwrapper
import com.quadero.subedigital.status.domain.model.LastError as ApduError
import outcome.ApduOutcome
import travel.bytesToHex

object ApduRespValTrxInit {

    /**
     * Reads the validator's ValTrxInit, wrapped with the session's key.
     */
    fun parseTrxInit(commandApdu: ByteArray, symmetricKeyValue: ByteArray): ApduOutcome<ApduValTrxInitData> {
        val apduValTrxInitResp: ApduOutcome<ApduValTrxInitData>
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
            // The command byte is formatted as two hex digits and parsed back, giving 0..255
            // rather than a signed byte: 0xFF gives FF and then 255.
            val commandBytes = apduUnwrap.unwrappedApduBytes.copyOfRange(0, 1)
            var command = ""
            commandBytes.forEach {
                command += "%02X".format(it)
            }
            val commandValue = command.toInt(16)
            // Bytes 1..53 are the data field; bytes 54..59 of the 60 are not read here.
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
        return apduValTrxInitResp
    }

    /**
     * Logs the message with this object's name and returns an empty Failure of any type.
     */
    fun <T> failure(message: String): ApduOutcome<T> {
        Logger2.error("ApduRespValTrxInit: $message")
        return ApduOutcome.Failure()
    }
}
