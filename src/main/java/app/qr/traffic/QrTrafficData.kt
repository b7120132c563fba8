/*
 * Builds a signed binary QR payload from account, key, validity and device data as a chain of Tlv
 * records. encode turns the instance fields into records and mixes them with the fixed records in
 * the companion object. concatTlvs joins them in a set order, and that joined payload is signed
 * with the key material in bytes. The signature record is appended, everything is wrapped in a
 * template record, and a leading version record goes in front. Each record's bytes come from
 * Tlv.toBytes according to its DataType, so the declared data types here decide how each value
 * string becomes bytes.
 */
package app.qr.traffic

import app.travel.HexUtils
import app.travel.TripDateFormatter
import crypto.BouncyCastleHelper
import java.nio.ByteBuffer

/**
 * Holds the raw inputs for one payload. bytes is handed to BouncyCastleHelper.sign as the signing
 * material and is left out of toString, while every other field becomes a record value in encode.
 */
data class QrTrafficData(
    private val accountPublicKey: String,
    private val expirationDateTime: Long,
    private val accountReference: String,
    private val wmkvValue: Int,
    private val sapkHexData: String,
    private val validFrom: Long,
    private val ttl: Int,
    private val mobileHwId: Long,
    private val mobileAppVersion: Int,
    private val bytes: ByteArray
) {

    /**
     * Tag names, lengths and data types shared by every encoded payload, plus the records whose
     * values are the same for every instance.
     */
    private companion object {

        const val ccId = "999"
        const val cpvTagName = "85"
        val cpvTagDatatType = DataType.An
        const val cpvDataLength = 5.toShort()
        const val cpvData = "CPV01"

        /**
         * Written first, ahead of the template and outside the signed data; its five ASCII
         * characters match the declared length of 5.
         */
        val cpvVersionTlv = Tlv(
            cpvTagName,
            cpvDataLength,
            cpvTagDatatType,
            cpvData
        )

        const val applicationIdTagName = "4F"
        const val providerLength = 5.toShort()
        /**
         * An-typed, so the value is written as the characters of ccId followed by two zeros, not
         * as hex digits.
         */
        val applicationIdTlv = Tlv(
            applicationIdTagName,
            providerLength,
            DataType.An,
            ccId + "00"
        )

        const val templateTagName = "61"
        val templateTagDataType = DataType.Var

        const val panTagName = "5A"
        const val panLength = 10.toShort()
        val panType = DataType.Cn

        const val counterTagName = "80"
        const val counterLength = 2.toShort()
        val counterType = DataType.B

        const val accountKeyTagName = "81"
        const val accountKeyLength = 32.toShort()
        /**
         * Var values are written from their hex text as given, so the public key must be hex; the
         * 32 only sets the length header.
         */
        val accountKeyType = DataType.Var

        const val accountKeyExpirationDateTimeTagName = "82"
        const val accountKeyExpirationDateTimeLength = 6.toShort()
        /**
         * Cn with length 6 packs 12 hex digits, filled with 'F' by StringUtils.pad when the
         * formatted date is shorter.
         */
        val accountKeyExpirationDateTimeType = DataType.Cn

        const val sapkTagName = "83"
        const val sapkLength = 64.toShort()
        val sapkType = DataType.Var

        const val validFromTagName = "84"
        const val validFromLength = 6.toShort()
        val validFromType = DataType.Cn

        const val ttlTagName = "85"
        const val ttlLength = 3.toShort()
        val ttlType = DataType.B

        const val ccsFlagTagName = "86"
        const val ccsFlagLength = 1.toShort()
        val ccsFlagTagType = DataType.B
        /**
         * B-typed, so "1" is parsed as a decimal number and written as the single byte 0x01.
         */
        val ccsFlagTlv = Tlv(
            ccsFlagTagName,
            ccsFlagLength,
            ccsFlagTagType,
            "1"
        )

        const val dccpFlagTagName = "87"
        const val dccpFlagLength = 1.toShort()
        val dccpFlagType = DataType.Var
        /**
         * Var-typed, so the lone digit "0" gets a leading zero from the odd-length rule and
         * becomes one byte 0x00.
         */
        val dccpFlagTlv = Tlv(
            dccpFlagTagName,
            dccpFlagLength,
            dccpFlagType,
            "0"
        )

        const val providerIdTagName = "88"
        val providerIdTagDataType = DataType.An
        val providerIdTlv = Tlv(
            providerIdTagName,
            providerLength,
            providerIdTagDataType,
            ccId + "00"
        )

        const val appVersionTagName = "9F08"
        const val appVersionTagLength = 2.toShort()
        val appVersionTagDataType = DataType.B
        /**
         * B-typed with length 2, so "2" is written as two bytes with the value in the low byte.
         */
        val appVersionTlv = Tlv(
            appVersionTagName,
            appVersionTagLength,
            appVersionTagDataType,
            "2"
        )

        /**
         * Outer record whose value is the raw bytes of the hardware-id and app-version records;
         * its length is computed in encode rather than fixed here.
         */
        const val mobileIdTagName = "63"
        val mobileIdDataType = DataType.Var

        const val mobileHwTagName = "C0"
        const val mobileHwLength = 8.toShort()
        val mobileHwDataType = DataType.Var

        const val mobileAppVersionTagName = "C1"
        const val mobileAppVersionLength = 4.toShort()
        val mobileAppVersionDataType = DataType.Var

        const val signatureTagName = "99"
        /**
         * Only sets the length header; the value bytes are whatever BouncyCastleHelper.sign
         * returns.
         */
        const val signatureLength = 64.toShort()
        val signatureDataType = DataType.Var

        /**
         * Produces exactly the bytes that get signed, with the fixed records interleaved among the
         * caller's records in this order, so reordering here or in the arguments changes the
         * signed data.
         */
        @Suppress("SameParameterValue")
        fun concatTlvs(
            pan: Tlv,
            counter: Tlv,
            accountKey: Tlv,
            expirationDateTime: Tlv,
            sapk: Tlv,
            validFrom: Tlv,
            ttl: Tlv,
            mobileId: Tlv
        ): ByteArray {
            return applicationIdTlv.toBytes().plus(pan.toBytes()).plus(counter.toBytes())
                .plus(accountKey.toBytes()).plus(expirationDateTime.toBytes())
                .plus(sapk.toBytes()).plus(validFrom.toBytes()).plus(ttl.toBytes())
                .plus(ccsFlagTlv.toBytes()).plus(dccpFlagTlv.toBytes())
                .plus(providerIdTlv.toBytes()).plus(appVersionTlv.toBytes())
                .plus(mobileId.toBytes())
        }

    }

    /**
     * The steps must run in this order: the payload is complete before signing, and the template
     * length can only be measured after the signature record is appended.
     */
    fun encode(): ByteArray {
        val cpvVersion: Tlv = cpvVersionTlv

        val pan = Tlv(panTagName, panLength, panType, accountReference)
        val counter = Tlv(counterTagName, counterLength, counterType, wmkvValue.toString())
        val accountKey = Tlv(
            accountKeyTagName,
            accountKeyLength,
            accountKeyType,
            accountPublicKey
        )
        // Epoch seconds are turned into text by TripDateFormatter and then packed as Cn digits.
        val expirationDateTime = Tlv(
            accountKeyExpirationDateTimeTagName,
            accountKeyExpirationDateTimeLength,
            accountKeyExpirationDateTimeType,
            TripDateFormatter.formatEpochSeconds(
                expirationDateTime
            )
        )
        val sapk = Tlv(
            sapkTagName,
            sapkLength,
            sapkType,
            sapkHexData
        )
        val validFrom = Tlv(
            validFromTagName,
            validFromLength,
            validFromType,
            TripDateFormatter.formatEpochSeconds(validFrom)
        )
        val ttl = Tlv(ttlTagName, ttlLength, ttlType, ttl.toString())
        // ByteBuffer writes the Long big-endian, so its 8 bytes become 16 hex characters that the
        // Var branch packs back into exactly 8 bytes.
        val mobileHwTlv =
            Tlv(
                mobileHwTagName,
                mobileHwLength,
                mobileHwDataType,
                HexUtils.bytesToHex(ByteBuffer.allocate(Long.SIZE_BYTES).putLong(mobileHwId).array())
            )
        val mobileAppVersionTlv =
            Tlv(
                mobileAppVersionTagName,
                mobileAppVersionLength,
                mobileAppVersionDataType,
                HexUtils.bytesToHex(
                    ByteBuffer.allocate(Int.SIZE_BYTES).putInt(mobileAppVersion).array()
                )
            )
        // The nested records are serialized first and then re-expressed as hex so the outer Var
        // record can carry them; with one-byte length headers this is 2+8 plus 2+4, giving 16
        // bytes.
        val mobileIdHexData = mobileHwTlv.toBytes() + mobileAppVersionTlv.toBytes()
        val mobileIdTlv =
            Tlv(
                mobileIdTagName,
                (mobileIdHexData.size).toShort(),
                mobileIdDataType,
                HexUtils.bytesToHex(mobileIdHexData)
            )

        val payload =
            concatTlvs(
                pan,
                counter,
                accountKey,
                expirationDateTime,
                sapk,
                validFrom,
                ttl,
                mobileIdTlv
            )

        // The signature covers only payload; the version record and the template header added
        // below lie outside it.
        val firmaAplicationTemplate: ByteArray =
            BouncyCastleHelper.sign(payload, bytes)
        HexUtils.logDump(
            "FIRMA APLICATION TEMPLATE",
            "data: " + HexUtils.bytesToHex(payload),
            "firmaAplicationTemplate = " + HexUtils.bytesToHex(firmaAplicationTemplate)
        )
        val signature =
            Tlv(
                signatureTagName,
                signatureLength,
                signatureDataType,
                HexUtils.bytesToHex(firmaAplicationTemplate)
            )
        val payloadWithSign = payload + signature.toBytes()
        // The length comes from the actual size, so a payload over 127 bytes gets a long-form
        // length header from Tlv.toBytes.
        val template =
            Tlv(
                templateTagName,
                (payloadWithSign.size).toShort(),
                templateTagDataType,
                HexUtils.bytesToHex(payloadWithSign)
            )

        return cpvVersion.toBytes().plus(template.toBytes())
    }

    /**
     * Lists every constructor field except bytes, and shows both timestamps as raw epoch seconds.
     */
    override fun toString(): String {
        val stringBuilder: StringBuilder = StringBuilder().apply {
            appendLine("=====================================================")
            appendLine("                    QrTrafficData                    ")
            appendLine("=====================================================")
            appendLine("accountPublicKey: $accountPublicKey")
            appendLine("accountPublicKeyExpirationDateTime: $expirationDateTime")
            appendLine("accountReference: $accountReference")
            appendLine("wmkv: $wmkvValue")
            appendLine("sapkHexData: $sapkHexData")
            appendLine("qrValidFrom: $validFrom")
            appendLine("qrTtl: $ttl")
            appendLine("mobileHwId: $mobileHwId")
            appendLine("mobileAppVerion: $mobileAppVersion")
            appendLine("=====================================================")
        }
        return stringBuilder.toString()
    }

}
