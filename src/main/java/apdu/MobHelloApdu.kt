/*
 * Builds the hello frame, whose payload is sent without encryption. MobHelloCommand supplies the
 * prefix and the payload fields, and the inherited toFrame adds the tag, flags, length and padding
 * around them. The payload ends with a CRC over its own fields.
 */
package apdu

import app.travel.HexUtils
import util.bytes.ByteArrayUtils
import util.hex.ApduConstants
import util.hex.hexToBytes
import util.hex.padHexString

class MobHelloApdu {
    /**
     * Payload data for [MobHelloCommand]
     */
    data class AdpuMobHelloData private constructor(
        val protocolVersion: Int,
        val keyShareLen: Int,
        val mobKeyShare: ByteArray,
        val pskIndex: Int
    ): ApduData() {
        /**
         * Because the primary constructor is private, callers set only the key share and its
         * length, and the version is always 4 and pskIndex always 2.
         */
        constructor(keyShareLen: Int, mobKeyShare: ByteArray) : this(4, keyShareLen, mobKeyShare, 2)
    }

    class MobHelloCommand: ApduCommand<AdpuMobHelloData>() {
        override val commandName = MobHelloApdu.commandName
        override val errorCode = MobHelloApdu.errorCode
        override val prefix = MobHelloApdu.prefixBytes

        override fun buildPayload(inputData: AdpuMobHelloData): ByteArray {
            // The order is version byte, length, key share, then psk index byte. The length comes
            // from its hex text, so 32 becomes "20", a single byte, while 256 becomes the
            // odd-length "100".
            val payload = ByteArrayUtils.concat(
                ByteArrayUtils.concat(
                    ByteArrayUtils.concat(
                        ApduConstants.AesCipher.encodeByte(inputData.protocolVersion.toByte()),
                        HexUtils.hexToBytes(inputData.keyShareLen.toString(16))
                    ),
                    inputData.mobKeyShare
                ),
                ApduConstants.AesCipher.encodeByte(inputData.pskIndex.toByte())
            )
            // the payload is followed by its CRC
            return ByteArrayUtils.concat(payload, HexUtils.crc32Hex(payload))
        }
    }

    companion object {
        private val prefixBytes = "01".padHexString().hexToBytes()

        val commandName = "ApduCmdMobHello"

        val errorCode = com.quadero.subedigital.status.domain.model.Communication.CommunicationError.APDU_MOBHELLO_EXCEPTION

        /**
         * ApduCommand.toFrame takes its trailing padding byte from this shared instance, so every
         * command type depends on it.
         */
        val command = MobHelloCommand()
    }
}
