/*
 * Converts between hex strings, byte arrays, Base64 and signed fixed-width integers, and reduces a
 * CRC32 to four bytes. The integer readers left-pad the hex with zeros to the type's width, decode
 * it through hexToBytes and read the bytes big-endian via ByteBuffer. Input longer than the width,
 * or a caught exception, yields the type's minimum value, or 0 for hexToMillis.
 */
package app.travel

import android.util.Base64
import app.logging.Logger2
import java.nio.ByteBuffer
import java.util.zip.CRC32

object HexUtils {
	@JvmStatic
	fun bytesToHex(byteArray: ByteArray): String {
		var hexString = ""
		for (b in byteArray) {
			// Each byte becomes two uppercase digits; a negative byte such as -1 prints as FF.
			hexString += String.format("%02X", b)
		}
		return hexString
	}

	@JvmStatic
	fun hexToBytes(hexString: String): ByteArray {
		// Odd-length input gains a leading zero, so "ABC" decodes as 0A BC.
		val evenHexString = if (hexString.length % 2 != 0) "0$hexString" else hexString
		val length = evenHexString.length
		val bytes = ByteArray(length / 2)
		// Each pair of hex digits becomes one byte, high nibble first
		var i = 0
		while (i < length) {
			bytes[i / 2] = ((Character.digit(evenHexString[i], 16) shl 4) + Character.digit(evenHexString[i + 1], 16)).toByte()
			i += 2
		}
		return bytes
    }

	@JvmStatic
	fun hexToBase64(hexString: String): String? {
		// Encodes without line breaks; any exception returns null.
		return try { Base64.encodeToString(hexToBytes(hexString), Base64.NO_WRAP) }
		catch (e: Exception) {
			var stringReturn = ""
			stringReturn += " \n ERROR! EXCEPCION - hexStringToBase64String \n" +
							" -------------------------------------------------------------- \n"
			stringReturn += " error:            ${e.message}\n"
			stringReturn += " cause:            ${e.cause}\n"
			stringReturn += " stackTrace:       ${e.stackTrace}\n"
			stringReturn += " localizedMessage: ${e.localizedMessage}\n"
			stringReturn += " suppressed:       ${e.suppressed}\n"
			stringReturn += "  \n \n"
			null
    	}
    }

    // Hex Strings to Primitives
	@JvmStatic
	fun hexToByte(byteHexStr: String): Byte {
        try { return if(byteHexStr.length <= 2 ) {
						val byteHexStr2 = "0".repeat(2 - byteHexStr.length) + byteHexStr
						// "A" pads to "0A" and gives 10; more than two digits gives
						// Byte.MIN_VALUE.
						ByteBuffer.allocate(1).put(hexToBytes(byteHexStr2)[0]).array()[0]
					} else { Byte.MIN_VALUE }
		} catch (e: Exception) { return Byte.MIN_VALUE }
	}

	@JvmStatic
	fun hexToShort(s: String): Short {
		try {
			return if(s.length <= 4) {
				val intHexStr2 = "0".repeat(4 - s.length) + s
				// "1" pads to "0001" and gives 1; "FFFF" gives -1 because the short is signed.
				ByteBuffer.allocate(2).put(hexToBytes(intHexStr2)).getShort(0)
			} else {
				Short.MIN_VALUE
			}
		} catch (e: Exception) {
			return Short.MIN_VALUE
		}
	}

	@JvmStatic
	fun hexToInt(intHexStr: String): Int {
		try {
			return if(intHexStr.length <= 8) {
				val intHexStr2 = "0".repeat(8 - intHexStr.length) + intHexStr
				// "FF" gives 255; a valid "80000000" also decodes to Int.MIN_VALUE.
				ByteBuffer.allocate(4).put(hexToBytes(intHexStr2)).getInt(0)
			} else {
				Int.MIN_VALUE
			}
		} catch (e: Exception) {
			return Int.MIN_VALUE
		}
	}

	@JvmStatic
	fun hexToLong(longHexStr: String): Long {
        try { return if(longHexStr.length <= 16) {
            val intHexStr2 = "0".repeat(16 - longHexStr.length) + longHexStr
            ByteBuffer.allocate(8).put(hexToBytes(intHexStr2)).getLong(0)
        } else {
            Long.MIN_VALUE
        }
        } catch (e: Exception) { return Long.MIN_VALUE }
    }

	@JvmStatic
	fun crc32Hex(bs: ByteArray): ByteArray {
		val checksum = CRC32().also { it.update(bs) }
		// The CRC value fits in the low 32 bits, so hex digits 8 to 16 of the 8-byte long are its
		// four low bytes: 0x1234ABCD gives 12 34 AB CD.
		return hexToBytes(bytesToHex(ByteBuffer.allocate(8).putLong(checksum.value).array()).substring(8, 16))
	}

	@JvmStatic
    fun hexToMillis(dateHexStr: String): Long {
        // Up to ten hex digits are read as seconds and scaled to milliseconds: "3C" is 60 s,
        // giving 60000.
        try { return if(dateHexStr.length <= 10) {
                    ( "0".repeat(10 - dateHexStr.length) + dateHexStr ).toLong(16) * 1000
                }
                else { 0 }
        } catch(e: Exception) { return 0 }
    }

	@JvmStatic
	fun logDump(string1: String?, first: String, second: String) {
		// Logs the label, a separator line and both values at debug level.
		Logger2.debug("$string1\n\n" +
				"=====================================================\n" +
				"$first\n" +
				"$second\n\n" )
	}
}
