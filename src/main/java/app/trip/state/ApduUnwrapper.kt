/*
 * Builds block-alignment filler and unpacks card responses whose last two bytes are the status
 * word. A two-byte reply is judged by that word alone. A longer reply is decrypted with the given
 * key and accepted only if its trailing 4-byte CRC matches a CRC32 of the remaining payload.
 * Failures return false, an error code and an empty array instead of throwing.
 */
package app.trip.state

import com.quadero.subedigital.trippayment.data.model.UnwrapperApduResponse
import app.logging.Logger2
import util.hex.ApduConstants
import app.travel.HexUtils
import com.quadero.subedigital.status.domain.model.LastError as ApduError
import util.hex.toHexBinary

object ApduUnwrapper {

    fun createPadding(data : ByteArray): ByteArray {
        val dataLength = data.size
        // Pads so that data plus its 4-byte CRC fills whole 16-byte blocks
        val paddingCount = 16 - (dataLength + 4) % 16
        // Example: 10 bytes gives (10+4)%16=14, so 2 filler bytes are added; 12 bytes gives 0, so
        // a full 16 are added, never zero.
        var padding: ByteArray = byteArrayOf()
        for (i in 0 until paddingCount) {
            padding = padding.plus("AA".toHexBinary())
        }
        return padding
    }

    fun unwrapApdu(apdu: ByteArray, symmetricKey: ByteArray): UnwrapperApduResponse {
        if (apdu.size < 2) {
            return UnwrapperApduResponse(
                false,
                ApduError.ERROR_ADPU_SIZE_LESS_THAN_2_BYTES,
                byteArrayOf()
            )
        }

        // The last two bytes are the status word
        val SW = apdu.copyOfRange(apdu.size - 2, apdu.size)


        if (apdu.size > 2) {
            val dataLength = apdu.size - 2
            // 18 bytes in total leaves 16 data bytes and passes; 19 leaves 17 and is rejected.
            if ((dataLength % 16) != 0) {
                return UnwrapperApduResponse(
                    false,
                    ApduError.ERROR_APDU_CIPHER_WRONG_LENGHT,
                    byteArrayOf()
                )
            }

            val APDU_Cipher =  apdu.copyOfRange(0, dataLength)

            try {

                // Exceptions from decryption, or from slicing a plaintext shorter than 4 bytes,
                // land in the catch and are reported as a CRC error.
                val PLAIN = ApduConstants.AesCipher.decrypt(symmetricKey, APDU_Cipher)

                // The decrypted block ends with a 4-byte CRC of the payload
                val CRC = PLAIN.copyOfRange(PLAIN.size - 4, PLAIN.size)

                val APDU_Payload =  PLAIN.copyOfRange(0, PLAIN.size - 4)
                val calculatedCRC = HexUtils.crc32Hex(APDU_Payload)

                // CODIGO PARA LOG ----------------------
                Logger2.debug("WRAPPER - CIPHER: 0x ${HexUtils.bytesToHex(APDU_Cipher)}")
                // -------------------------------------

                return if (CRC.contentEquals(calculatedCRC)) {
                    UnwrapperApduResponse(true, ApduError.SUCCESS, APDU_Payload)
                } else {
                    UnwrapperApduResponse(false, ApduError.ERROR_APDU_CIPHER_CRC_ERROR, byteArrayOf())
                }

            } catch (e: Exception) {
                Logger2.error("Excepcion!! : ${e.message}")
                return UnwrapperApduResponse(false, ApduError.ERROR_APDU_CIPHER_CRC_ERROR, byteArrayOf())
            }

        } else {
            // The status word decides the result only here; on the data path it is not checked.
            if (SW.contentEquals("9000".toHexBinary())) {
                return UnwrapperApduResponse(true, ApduError.SUCCESS, SW)
            } else {
                return UnwrapperApduResponse(false, ApduError.ERROR_APDU_ERROR_GENERIC, SW)
            }
        }
    }
}
