package util.bytes

object ByteArrayUtils {
    fun concat(first: ByteArray, second: ByteArray): ByteArray = first + second

    /** The bytes from index from (inclusive) to to (exclusive). */
    fun slice(bytes: ByteArray, from: Int, to: Int): ByteArray = bytes.copyOfRange(from, to)
}
