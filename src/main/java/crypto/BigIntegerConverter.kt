package crypto

import java.math.BigInteger

object BigIntegerConverter {
    /** The bytes read as an unsigned big-endian number. */
    fun fromBytes(bytes: ByteArray): BigInteger = BigInteger(1, bytes)
}
