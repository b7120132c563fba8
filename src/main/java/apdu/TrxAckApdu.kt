/*
 * Builds a fixed acknowledgement frame. The plaintext 05 followed by 9000 is padded, gets its CRC
 * appended and is encrypted with the key given as the command input. Only the key therefore
 * changes the output between calls, and the prefix text "02" is the same one the identification
 * and init commands use.
 */
package apdu

import app.trip.state.ApduUnwrapper
import app.travel.HexUtils
import util.bytes.ByteArrayUtils
import util.hex.ApduConstants
import util.hex.hexToBytes
import util.hex.padHexString

class TrxAckApdu {
    class TrxAckCommand: ApduCommand<ByteArray>() {
        override val commandName = TrxAckApdu.commandName
        override val errorCode = TrxAckApdu.errorCode
        override val prefix = TrxAckApdu.prefixBytes

        /**
         * The command input is the key itself rather than a data class, so callers build the frame
         * with command.toFrame(key).
         */
        override fun buildPayload(symmetricKeyValue: ByteArray): ByteArray {
            // ack message is fixed
            val ackWithResultCode = ByteArrayUtils.concat(HexUtils.hexToBytes("05"), HexUtils.hexToBytes("9000"))
            val paddedMessage = ByteArrayUtils.concat(ackWithResultCode,
                ApduUnwrapper.createPadding(ackWithResultCode))

            val crc = HexUtils.crc32Hex(paddedMessage)
            val encryptedPayload =
                ApduConstants.AesCipher.encrypt(
                    symmetricKeyValue,
                    ByteArrayUtils.concat(paddedMessage, crc)
                )

            return encryptedPayload
        }
    }

    companion object {
        private val prefixBytes = "02".padHexString().hexToBytes()

        val commandName = "ApduCmdMobTrxAck"

        val errorCode = com.quadero.subedigital.status.domain.model.Communication.CommunicationError.APDU_MOBTRXACK_EXCEPTION

        val command = TrxAckCommand()
    }
}
