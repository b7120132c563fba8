/*
 * Groups cryptographic helpers and constants: AES-CBC encryption and decryption with a fixed IV
 * and no padding, a four-byte nonce that carries a status byte, and a large prime with generator 2
 * parsed when the object initializes. Both cipher methods look up the algorithm name and IV from
 * the nested IV object on each call, so callers supply only the key and the data.
 */
package util.hex

import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import app.logging.Logger2 as Logger

object ApduConstants {


    object AesCipher {

        private val secureRandom = SecureRandom()

        /**
         * With NoPadding the data must be a whole number of 16-byte blocks; otherwise doFinal
         * throws, and here the exception reaches the caller.
         */
        fun encrypt(symmetricKey: ByteArray, data: ByteArray): ByteArray {
            val cipher: Cipher = Cipher.getInstance(IV.AES_CIPHER_ALGO)
            val iv = IvParameterSpec(IV.IV)
            val sk: SecretKey = SecretKeySpec(symmetricKey, "AES")
            cipher.init(Cipher.ENCRYPT_MODE, sk, iv)
            val encrypted = cipher.doFinal(data)
            return encrypted
        }

        fun decrypt(symmetricKey: ByteArray, data: ByteArray): ByteArray {
            try {
                val cipher: Cipher = Cipher.getInstance(IV.AES_CIPHER_ALGO)
                val iv = IvParameterSpec(IV.IV)
                val sk: SecretKey = SecretKeySpec(symmetricKey, "AES")
                cipher.init(Cipher.DECRYPT_MODE, sk, iv)
                val decrypted = cipher.doFinal(data)
                return decrypted
            } catch (e: Exception) {
                Logger.error(e)
            }
            // A successful decrypt yields whole 16-byte blocks, so this one-byte result signals
            // that an exception was logged.
            return byteArrayOf(0)
        }


        /** The byte as a one-byte array, as the plain messages carry it. */
        fun encodeByte(value: Byte): ByteArray = byteArrayOf(value)

        //gen 4 bytes nonce
        fun generateNonce(edlStatus: Byte): ByteArray {
            val buffer = ByteBuffer.allocate(4)
            buffer.order(ByteOrder.BIG_ENDIAN)
            val min = 523265
            // Example: a draw of 0 gives nonceRandom 523265, and status 1 then gives 523265 * 513
            // + 1 = 268434946, written as four big-endian bytes.
            val nonceRandom = secureRandom.nextInt(7848990) + min
            val nonce = nonceRandom * 513 + edlStatus
            buffer.putInt(nonce)
            val nonceArray = buffer.array()

            return nonceArray
        }
    }


    internal object IV {
        val IV: ByteArray = byteArrayOf(
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
        )
        const val AES_CIPHER_ALGO: String = "AES_128/CBC/NoPadding"

    }
    /**
     * BigInteger(bytes) reads signed big-endian bytes, so the leading 00 pair keeps the value
     * positive.
     */
    val PRIME: BigInteger = BigInteger(
        run {
            var hex = "009DEF3CAFB939277AB1F12A8617A47BBBDBA51DF499AC4C80BEEEA96" +
                "14B19CC4D5F4F5F556E27CBDE51C6A94BE4607A291558903BA0D0F843" +
                "80B655BB9A22E8DCDF028A7CEC67F0D08134B1C8B97989149B609E0BE" +
                "3BAB63D47548381DBC5B1FC764E3F4B53DD9DA1158BFD3E2B9C8CF56E" +
                "DF019539349627DB2FD53D24B7C48665772E437D6C7F8CE442734AF7C" +
                "CB7AE837C264AE3A9BEB87F8A2FE9B8B5292E5A021FFF5E91479E8CE7" +
                "A28C2442C6F315180F93499A234DCF76E3FED135F9BB"
            // an odd-length hex string gets a leading zero before it is split into bytes
            if (hex.length % 2 != 0) {
                hex = "0$hex"
            }
            val bytes = ByteArray(hex.length / 2)
            for (i in 0 until hex.length step 2) {
                // Each pair of hex digits becomes one byte with the high digit shifted four bits
                // left; for example, "9D" gives 9 * 16 + 13 = 157, stored as byte -99.
                bytes[i / 2] = ((Character.digit(hex[i], 16) shl 4) + Character.digit(hex[i + 1], 16)).toByte()
            }
            bytes
        }
    )

    val GENERATOR: BigInteger = BigInteger("2")
}
