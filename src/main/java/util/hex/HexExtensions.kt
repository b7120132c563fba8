package util.hex

import app.travel.HexUtils

fun String.hexToBytes(): ByteArray = HexUtils.hexToBytes(this)

fun String.toHexBinary(): ByteArray = HexUtils.hexToBytes(this)

fun ByteArray.toHexString(): String = HexUtils.bytesToHex(this)

/** An odd number of hex digits gets a leading zero. */
fun String.padHexString(): String = if (length % 2 != 0) "0$this" else this
