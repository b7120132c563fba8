package travel

import app.travel.HexUtils

fun ByteArray.bytesToHex(): String = HexUtils.bytesToHex(this)

/** The CRC-32 of the bytes, 4 bytes big-endian. */
fun ByteArray.crc32(): ByteArray = HexUtils.crc32Hex(this)

fun String.hexStringToBytes(): ByteArray = HexUtils.hexToBytes(this)
