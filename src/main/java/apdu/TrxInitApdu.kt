/*
 * Builds the encrypted transaction-init frame. The message id 03 is followed by draviTra and then
 * the wallet, user and hardware CRC fields, joined with no separators. That plaintext is padded,
 * its CRC is appended, and the result is encrypted with the caller's symmetric key before toFrame
 * adds the header and length. The steps match the identification command apart from the id and the
 * fields.
 */
package apdu

import app.trip.state.ApduUnwrapper
import app.travel.HexUtils
import util.bytes.ByteArrayUtils
import util.hex.ApduConstants
import util.hex.hexToBytes
import util.hex.padHexString

class TrxInitApdu {
    /**
     * Payload data for [TrxInitCommand]
     */
    data class ApduMobTrxInitData(
        val draviTra: ByteArray,
        val walletId_Crc32: ByteArray,
        val userId_Crc32: ByteArray,
        val hwId_Crc32: ByteArray,
        val symmetricKeyValue: ByteArray
    ) : ApduData()

    class TrxInitCommand : ApduCommand<ApduMobTrxInitData>() {
        override val commandName = TrxInitApdu.commandName
        override val errorCode = TrxInitApdu.errorCode
        override val prefix = TrxInitApdu.prefixBytes

        override fun buildPayload(inputData: ApduMobTrxInitData): ByteArray {
            val plainMessage = ByteArrayUtils.concat(
                ByteArrayUtils.concat(
                    ByteArrayUtils.concat(
                        ByteArrayUtils.concat(HexUtils.hexToBytes("03"), inputData.draviTra),
                        inputData.walletId_Crc32
                    ),
                    inputData.userId_Crc32
                ),
                inputData.hwId_Crc32
            )
            // pad, append the CRC and encrypt with the symmetric key
            val paddedMessage = ByteArrayUtils.concat(plainMessage, ApduUnwrapper.createPadding(plainMessage))
            // The steps must run as padding, then CRC, then encryption, because reordering them
            // changes every byte of the resulting payload.
            val crc = HexUtils.crc32Hex(paddedMessage)
            val message = ApduConstants.AesCipher.encrypt(
                inputData.symmetricKeyValue,
                ByteArrayUtils.concat(paddedMessage, crc)
            )

            return message
        }
    }

    companion object {
        private val prefixBytes = "02".padHexString().hexToBytes()

        val commandName = "ApduCmdMobTrxInit"

        val errorCode = com.quadero.subedigital.status.domain.model.Communication.CommunicationError.APDU_MOBTRXINIT_EXCEPTION

        val command = TrxInitCommand()
    }
}
