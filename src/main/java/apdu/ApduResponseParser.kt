/*
 * Sorts a raw response by its length. A 2-byte response is accepted as-is as the status code. An
 * 18-byte response must unwrap with the symmetric key to exactly 12 bytes whose bytes from offset
 * 2 are all 0xAA, and then its first two bytes become the code. Every other length or failed check
 * is logged through errorResult and returns a Failure.
 */
package apdu

import app.logging.Logger2
import app.trip.state.ApduUnwrapper
import outcome.ApduOutcome
import util.bytes.ByteArrayUtils

/**
 * Parses APDU responses
 */
object ApduResponseParser {
    /**
     * Parses an ACS SDK response
     */
    fun parseResponse(response: ByteArray, symmetricKeyValue: ByteArray) : ApduOutcome<ApduErrorData> {
        // The unwrap runs before the length is checked, so it also runs for 2-byte responses,
        // whose unwrapped result is then ignored.
        val unwrapped = ApduUnwrapper.unwrapApdu(response, symmetricKeyValue)
        return when (response.size) {
            // Usual response for non-error responses
            2 -> {
                ApduOutcome.Success(ApduErrorData(response))
            }
            // Error response
            18 -> {
                if (!unwrapped.success || unwrapped.unwrappedApduBytes.size != 12) {
                    errorResult("No coincide con la longitud del mensaje o con el Comando")
                } else {
                    val errBytes = ByteArrayUtils.slice(unwrapped.unwrappedApduBytes, 2, 12)
                    // "AA".toByte(16) would throw because 170 is above Byte's range, so the value
                    // is parsed as unsigned and then converted to a signed byte.
                    val errCode = if(errBytes.all { it == "AA".toUByte(16).toByte()}) {
                        ByteArrayUtils.slice(unwrapped.unwrappedApduBytes, 0, 2)
                    } else {
                        byteArrayOf(0)
                    }

                    // The one-byte fallback above always fails this check, so any non-0xAA byte
                    // ends in a Failure.
                    if (errCode.size != 2) {
                        errorResult("El tamaño del campo ValTrxInitData No es Correcto")
                    } else {
                        ApduOutcome.Success(ApduErrorData(errCode))
                    }
                }
            }
            else -> {
                errorResult("")
            }
        }
    }

    private fun <T> errorResult(msg: String): ApduOutcome.Failure<T> {
        Logger2.error("error : $msg")
        return ApduOutcome.Failure()
    }
}
