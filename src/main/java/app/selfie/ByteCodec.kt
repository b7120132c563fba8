/*
 * Encodes and decodes 32-bit integers as four little-endian bytes at a given offset in a byte
 * array. Each offset must leave room for four bytes, or array indexing throws.
 */
package app.selfie

/**
 * Lectura y escritura de enteros little-endian en arreglos de bytes.
 */
object ByteCodec {
    /**
     * Stores the lowest byte first. For example, 0x01020304 becomes 04 03 02 01 starting at
     * offset.
     */
    fun writeIntLe(buf: ByteArray, value: Int, offset: Int) {
        buf[offset] = (value and 0xFF).toByte()
        buf[offset + 1] = (value ushr 8 and 0xFF).toByte()
        buf[offset + 2] = (value ushr 16 and 0xFF).toByte()
        buf[offset + 3] = (value ushr 24 and 0xFF).toByte()
    }

    /**
     * Each byte is masked with 0xFF before shifting so that negative bytes do not sign-extend. For
     * example, 04 03 02 01 reads back as 0x01020304, undoing writeIntLe.
     */
    fun readIntLe(offset: Int, encryptedMsg: ByteArray): Int {
        return encryptedMsg[offset].toInt() and 0xFF or
                ((encryptedMsg[offset + 1].toInt() and 0xFF) shl 8) or
                ((encryptedMsg[offset + 2].toInt() and 0xFF) shl 16) or
                ((encryptedMsg[offset + 3].toInt() and 0xFF) shl 24)
    }
}
