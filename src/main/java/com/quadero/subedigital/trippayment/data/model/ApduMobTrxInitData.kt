/*
 * Holds the mobile transaction-init fields as raw byte arrays: command, the draviTra bytes, three
 * CRC32 identifiers and padding. toString is overridden so that each field prints as hex for debug
 * logs.
 */
package com.quadero.subedigital.trippayment.data.model

import androidx.annotation.Keep
import apdu.ApduData
import util.HexUtils

@Keep
data class ApduMobTrxInitData(
    var command: ByteArray,
    var draviTra: ByteArray,
    var walletId_Crc32: ByteArray,
    var userId_Crc32: ByteArray,
    var hwId_Crc32: ByteArray,
    var padding: ByteArray
): ApduData() {

    /**
     * The generated data-class toString would show only array references, so each field is
     * hex-encoded after a 0x prefix.
     */
    override fun toString(): String {
        val commandStr =        "command         = 0x" + HexUtils.toHex(command)
        val draviTraStr =      "draviTra       = 0x" + HexUtils.toHex(draviTra)
        val walletId_Crc32Str = "walletId_Crc32  = 0x" + HexUtils.toHex(walletId_Crc32)
        val userId_Crc32Str =   "userId_Crc32    = 0x" + HexUtils.toHex(userId_Crc32)
        val hwId_Crc32Str =     "hwId_Crc32      = 0x" + HexUtils.toHex(hwId_Crc32)
        val paddingStr =        "padding         = 0x" + HexUtils.toHex(padding)

        // The opening banner has no trailing newline, so the command line prints on the same line
        // as the banner.
        return       ">>>vvv ApduMobTrxInitData vvv<<<" +
                     commandStr + "\n" +
                     draviTraStr + "\n" +
                     walletId_Crc32Str + "\n" +
                     userId_Crc32Str + "\n" +
                     hwId_Crc32Str + "\n" +
                     paddingStr + "\n" +
                ">>>^^^ ApduMobTrxInitData ^^^<<<" + "\n"

    }
}
