/*
 * Builds the encrypted mobile identification frame. The plaintext is a fixed 01 55AA header
 * followed by the app version, user, wallet and hardware ids. It is padded with
 * ApduUnwrapper.createPadding, the CRC of the padded bytes is appended, and the whole is encrypted
 * with the caller's symmetric key. toFrame then frames that ciphertext as the payload, after the
 * prefix built from "02".
 */
package apdu

import app.trip.state.ApduUnwrapper
import app.travel.HexUtils
import util.bytes.ByteArrayUtils
import util.hex.ApduConstants
import util.hex.hexToBytes
import util.hex.padHexString

class MobileIdentificationApdu {
    /**
     * Payload data for [MobileIdentificationCommand]
     */
    data class ApduMobileIdentificationData(
        val mobAppVersion: ByteArray,
        val userId: ByteArray,
        val walletId: ByteArray,
        val hwId: ByteArray,
        val symmetricKeyValue: ByteArray
    ) : ApduData()

    class MobileIdentificationCommand : ApduCommand<ApduMobileIdentificationData>() {
        override val commandName = MobileIdentificationApdu.commandName
        override val errorCode = MobileIdentificationApdu.errorCode
        override val prefix = MobileIdentificationApdu.prefixBytes

        override fun buildPayload(inputData: ApduMobileIdentificationData): ByteArray {
            val plainMessage = ByteArrayUtils.concat(
                ByteArrayUtils.concat(
                    ByteArrayUtils.concat(
                        ByteArrayUtils.concat(
                            ByteArrayUtils.concat(
                                HexUtils.hexToBytes("01"),
                                HexUtils.hexToBytes("55AA")
                            ),
                            inputData.mobAppVersion
                        ),
                        inputData.userId
                    ),
                    inputData.walletId
                ),
                inputData.hwId
            )
            // pad, append the CRC and encrypt with the symmetric key
            val paddedMessage = ByteArrayUtils.concat(plainMessage, ApduUnwrapper.createPadding(plainMessage))
            // The CRC is taken after padding, so it covers the padding bytes, and the encryption
            // below covers the CRC too.
            val crc = HexUtils.crc32Hex(paddedMessage)
            // symmetricKeyValue is used only as the key here and is never placed in the plaintext.
            val message = ApduConstants.AesCipher.encrypt(
                inputData.symmetricKeyValue,
                ByteArrayUtils.concat(paddedMessage, crc)
            )
            return message
        }
    }

    companion object {
        private val prefixBytes = "02".padHexString().hexToBytes()

        val commandName = "ApduCmdMobileIdentification"

        val errorCode = com.quadero.subedigital.status.domain.model.Communication.CommunicationError.APDU_MOBILEIDENTIFICATION_EXCEPTION

        val command = MobileIdentificationCommand()
    }
}
