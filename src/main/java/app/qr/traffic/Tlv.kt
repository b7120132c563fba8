/*
 * Serializes one tag-length-value record into bytes. The tag and length are first built as hex
 * text and packed two digits per byte. The value is then converted according to its DataType and
 * appended after them.
 */
package app.qr.traffic

import strings.StringUtils

data class Tlv(
    private val tag: String,
    private val length: Short,
    private val valDataType: DataType,
    private val value: String,
) {

    /**
     * The declared length goes into the header as given, while Var and the text types produce
     * their value bytes without reference to it; only B, Cn and N use it as a padding width.
     */
    fun toBytes(): ByteArray {
        val sTag = StringBuilder()
        sTag.append(tag)

        // toUShort makes a negative Short read as its unsigned value, so intLength always falls
        // within 0..0xffff.
        val intLength = length.toUShort().toInt()
        // Length field: short form up to 0x7f, long form with 0x81 / 0x82 prefix above
        val sLen =
            when (intLength) {
                in 0..0x7f ->
                    StringUtils
                        .padLeft(2, Integer.toHexString(intLength))
                in 0x80..0xff ->
                    "81${
                        StringUtils.padLeft(
                            2,
                            Integer
                                .toHexString(intLength)
                        )
                    }"

                in 0x100..0xffff ->
                    "82${
                        StringUtils.padLeft(
                            4,
                            Integer
                                .toHexString(intLength)
                        )
                    }"

                else -> "00"
            }
        // For tag 61 and length 200 the text becomes 61 then 81c8, which packs into the three
        // bytes 0x61 0x81 0xC8.
        sTag.append(sLen)
        // Odd-length text gets a leading zero so that every pair forms one byte; the loop reads
        // strTag[i + 1] and relies on an even length.
        val strTag: String = if ((sTag.length % 2) != 0)
            "0${sTag.toString()}" else sTag.toString()
        val tagBytes = ByteArray(strTag.length / 2)
        var i = 0
        while (i < strTag.length) {
            // Character.digit gives the value of each hex digit in either case, and the high digit
            // is shifted into the top four bits.
            tagBytes[i / 2] = ((Character.digit(strTag[i], 16) shl 4) +
                    Character.digit(strTag[i + 1], 16)).toByte()
            i += 2
        }

        val valueBytes = when (valDataType) {
            // Text types use the UTF-8 bytes of the value, since Kotlin's toByteArray defaults to
            // UTF-8.
            DataType.A, DataType.An, DataType.Ans -> {
                value.toByteArray()
            }

            DataType.B -> {
                // The value must be decimal, or toLong throws NumberFormatException. For example,
                // 300 becomes hex 12c, padded to four digits for length 2, which gives the bytes
                // 0x01 0x2C.
                var result = value.toLong(10).toString(16)
                result = StringUtils.padLeft(
                    intLength * 2,
                    result
                )
                result = if ((result.length % 2) != 0) {
                    "0${result}"
                } else {
                    result
                }
                val dataBytes = ByteArray(result.length / 2)
                i = 0
                while (i < result.length) {
                    dataBytes[i / 2] = ((Character.digit(result[i], 16) shl 4)
                            + Character.digit(result[i + 1], 16)).toByte()
                    i += 2
                }
                dataBytes
            }

            DataType.Var -> {
                // The value is taken as hex text, and an odd count gets a leading zero, so abc
                // becomes 0x0A 0xBC.
                var data = value
                data =
                    if (data.length % 2 != 0)
                        "0$data"
                    else data
                val dataBytes = ByteArray(data.length / 2)
                i = 0
                while (i < data.length) {
                    dataBytes[i / 2] = ((Character.digit(data[i], 16) shl 4)
                            + Character.digit(data[i + 1], 16)).toByte()
                    i += 2
                }
                dataBytes
            }

            DataType.Cn -> {
                // First pad with the filler number
                var data = StringUtils.pad(
                    value,
                    intLength * 2, 'F'
                )
                // The padded string is then parsed as hex, which works for both decimal digits and
                // the 'F' filler.
                data = if (data.length % 2 != 0) "0$data" else data
                val dataBytes = ByteArray(data.length / 2)
                i = 0
                while (i < data.length) {
                    dataBytes[i / 2] = ((Character.digit(data[i], 16) shl 4) +
                            Character.digit(data[i + 1], 16)).toByte()
                    i += 2
                }
                dataBytes
            }

            DataType.N -> {
                // Unlike Cn, the value is padded on the left, so its digits end up right-aligned
                // within intLength bytes.
                var data = StringUtils.padLeft(intLength * 2, value)
                data = if (data.length % 2 != 0) "0$data" else data
                val dataBytes = ByteArray(data.length / 2)
                i = 0
                while (i < data.length) {
                    dataBytes[i / 2] = ((Character.digit(data[i], 16) shl 4) +
                            Character.digit(data[i + 1], 16)).toByte()
                    i += 2
                }
                dataBytes
            }
        }
        val tlv = tagBytes.plus(valueBytes)
        return tlv
    }

    /**
     * Shows the length as unsigned, the same way toBytes reads it.
     */
    override fun toString(): String {
        val s = StringBuilder()
        s.append("TLV(tag=")
        s.append(tag)
        s.append(", len=")
        s.append(length.toUShort())
        s.append(", valDataType=")
        s.append(valDataType)
        s.append(", value=")
        s.append(value)
        s.append(')')
        return s.toString()
    }

}
