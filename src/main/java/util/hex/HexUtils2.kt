package util.hex

import java.math.BigInteger

// reads the bytes as an unsigned big-endian number
fun ByteArray.toBigInteger(): BigInteger {
    var hex = ""
    for (b in this) {
        hex += String.format("%02X", b)
    }
    return BigInteger("00" + hex, 16)
}
