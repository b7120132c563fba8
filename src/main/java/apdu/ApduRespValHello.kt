/*
 * Checks a plain ValHello from the validator and derives the session's AES key from it. parseHello
 * first unwraps the raw bytes by their trailing status word and CRC32. It then checks the total
 * size, the length byte and the 192-byte key, and computes a Diffie-Hellman secret from that key,
 * mobKeyValue and ApduConstants.PRIME. The secret is fitted to 192 bytes and hashed with SHA-1,
 * and the first 16 digest bytes become the AES key, which must decrypt the hello's 16-byte check
 * block to a fixed value. Each failing branch goes through failure, which logs and returns an
 * empty ApduOutcome.Failure.
 */
package apdu

import app.logging.Logger2
import app.logging.Logger2 as Logger
import app.trip.state.ApduUnwrapper
import com.quadero.subedigital.status.domain.model.LastError as ApduError
import outcome.ApduOutcome
import travel.bytesToHex
import com.quadero.subedigital.trippayment.data.model.UnwrapperApduResponse
import com.quadero.subedigital.trippayment.data.service.hexToByteArray
import crypto.BigIntegerConverter
import java.math.BigInteger
import java.security.MessageDigest
import travel.crc32
import travel.hexStringToBytes
import util.hex.ApduConstants

object ApduRespValHello {

    /**
     * Reads the validator's ValHello: its protocol version and, from its Diffie-Hellman key and
     * mobKeyValue, the AES key, checked against the hello's check block.
     */
    fun parseHello(commandApdu: ByteArray, mobKeyValue: ByteArray): ApduOutcome<ApduValHelloData> {
        val valHelloResp: ApduOutcome<ApduValHelloData>
        // Plain APDU: payload, 4-byte checksum, 2-byte status word
        var length = commandApdu.size
        val unwrappedApdu: UnwrapperApduResponse
        // Fewer than two bytes cannot even hold a status word.
        if (length < 2) {
            unwrappedApdu = UnwrapperApduResponse(
                false,
                ApduError.ERROR_ADPU_SIZE_LESS_THAN_2_BYTES,
                ByteArray(0)
            )
        } else {
            val statusWord = commandApdu.copyOfRange(commandApdu.size - 2, commandApdu.size)
            // Longer than a bare status word: at least 11 bytes are required, so at least 5
            // payload bytes remain before the 4-byte CRC (11 - 2 - 4 = 5).
            if (length > 2) {
                if (length < 11) {
                    unwrappedApdu = UnwrapperApduResponse(
                        false,
                        ApduError.ERROR_ADPU_PLAIN_LEN_ERROR,
                        ByteArray(0)
                    )
                } else {
                    // For a 219-byte hello, payloadWithCrc is bytes 0..216, the CRC read is bytes
                    // 213..216 and the CRC32 is computed over bytes 0..212.
                    length -= 2
                    val payloadWithCrc = commandApdu.copyOfRange(0, length)
                    val crcRead =
                        payloadWithCrc.copyOfRange(payloadWithCrc.size - 4, payloadWithCrc.size)
                    val payload = payloadWithCrc.copyOfRange(0, payloadWithCrc.size - 4)
                    val crcCalculated = payload.crc32()
                    if (crcRead.contentEquals(crcCalculated)) {
                        unwrappedApdu = UnwrapperApduResponse(true, ApduError.SUCCESS, payload)
                    } else {
                        Logger.error(
                            "unwrapApduResponse : apduResponse Error, crcLeido (0x${crcRead.bytesToHex()}) != crcCalculado (0x${crcCalculated.bytesToHex()})"
                        )
                        unwrappedApdu = UnwrapperApduResponse(
                            false,
                            ApduError.ERROR_ADPU_PLAIN_CRC_ERROR,
                            ByteArray(0)
                        )
                    }
                }
            } else {
                // A bare two-byte response succeeds only as 9000, but it then fails the 91-byte
                // minimum below, so it never yields a hello.
                if (statusWord.contentEquals(hexToByteArray("9000"))) {
                    unwrappedApdu = UnwrapperApduResponse(true, ApduError.SUCCESS, statusWord)
                } else {
                    unwrappedApdu = UnwrapperApduResponse(
                        false,
                        ApduError.ERROR_APDU_ERROR_GENERIC,
                        statusWord
                    )
                }
            }
        }

        if (!unwrappedApdu.success) {
            unwrappedApdu.protocolError
            valHelloResp = ApduRespValHello.failure("Error de desempaquetado")
        } else if (commandApdu.size < 91) {
            valHelloResp =
                ApduRespValHello.failure(
                    "No Se cumple con el tama\u00f1o minimo de 91bytes para un comando ValHello con Clave de 64bytes"
                )
        } else {
            val slice = commandApdu.copyOfRange(0, 4)
            // Reads bytes 0..3 as an unsigned big-endian number (the prepended zero keeps
            // BigInteger from reading it as negative), takes it modulo 513 and keeps the low eight
            // bits; for 00 00 02 05, 517 % 513 gives 4, which becomes the first field of
            // ApduValHelloData.
            val recvPrefix: Byte =
                if (slice.size == 4) {
                    val bytes = byteArrayOf(0) + slice
                    (BigInteger(bytes).toLong() % 513L).toByte()
                } else {
                    0
                }

            // Byte 4 is read as unsigned through a two-byte hex string: 0xC0 becomes 00C0, which
            // is 192.
            val plainLenHex =
                byteArrayOf(0x00, commandApdu[4]).bytesToHex()

            var plainLen = plainLenHex.toInt(16)

            // The total size must be plainLen + 27: 4 header bytes, the length byte, the key, a
            // 16-byte check block, the 4-byte CRC and the 2-byte status word, which is 219 bytes
            // for a 192-byte key.
            if (plainLen != commandApdu.size - 27) {
                valHelloResp =
                    ApduRespValHello.failure(
                        "No coincide con la longitud del mensaje = No es un ValHello"
                    )
            } else {
                val keyEnd = plainLen + 5
                val clientPublicKeyBytes = commandApdu.copyOfRange(5, keyEnd)

                // Only 192-byte keys pass, so plainLen must be 192 and keyEnd 197.
                if (clientPublicKeyBytes.size != 192) {
                    valHelloResp = ApduRespValHello.failure("Error en la longitud de la clave recibida")
                } else {
                    val clientPublicKey = BigIntegerConverter.fromBytes(clientPublicKeyBytes)
                    val serverPrivateKey = BigIntegerConverter.fromBytes(mobKeyValue)

                    clientPublicKey.toByteArray().bytesToHex()
                    serverPrivateKey.toByteArray().bytesToHex()
                    // Diffie-Hellman shared secret, normalized to 192 bytes
                    var sessionKey =
                        clientPublicKey
                            .modPow(serverPrivateKey, ApduConstants.PRIME)
                            .toByteArray()
                    sessionKey.bytesToHex()

                    // BigInteger.toByteArray gives the minimal signed form. It is 193 bytes when
                    // the top bit is set, and keeping the last 192 drops the sign byte. It is
                    // fewer than 192 bytes when leading bytes are zero, and then it is left-padded
                    // with zero hex digits to 384 digits; for 190 bytes, four zero digits are
                    // prefixed.
                    if (sessionKey.size != 192) {
                        sessionKey.bytesToHex()
                        if (sessionKey.size < 192) {
                            val sessionKeyHex = sessionKey.bytesToHex()
                            val padding = "0".repeat(384 - sessionKeyHex.length)
                            sessionKey = (padding + sessionKeyHex).hexStringToBytes()
                        } else {
                            sessionKey =
                                sessionKey.copyOfRange(sessionKey.size - 192, sessionKey.size)
                            sessionKey.bytesToHex()
                        }
                    }

                    // SHA-1 yields 20 bytes; on any exception md1 falls back to a single zero
                    // byte.
                    val md1 =
                        try {
                            val digest = MessageDigest.getInstance("SHA-1")
                            digest.update(sessionKey, 0, sessionKey.size)
                            digest.digest()
                        } catch (e: Exception) {
                            Logger.error(e)
                            byteArrayOf(0)
                        }
                    md1.bytesToHex()

                    // The first 16 of the 20 digest bytes form the AES key.
                    val aesKey = md1.copyOfRange(0, 16)
                    aesKey.bytesToHex()

                    if (aesKey.contentEquals(byteArrayOf(0))) {
                        ApduError.ERROR_ADPU_SIZE_LESS_THAN_2_BYTES
                        valHelloResp = ApduRespValHello.failure("Error al Obtener la Clave AES")
                    } else {
                        // plainLen becomes 213, so the check block is bytes 197..212, the 16 bytes
                        // right after the key.
                        plainLen += 21
                        val sn = commandApdu.copyOfRange(keyEnd, plainLen)
                        val decoded = ApduConstants.AesCipher.decrypt(aesKey, sn)

                        // Only a decrypted block equal to this fixed value counts as proof that
                        // both sides derived the same key.
                        if (!decoded.contentEquals(hexToByteArray("0000000000000000000000000000AA55"))) {
                            ApduError.ERROR_ADPU_SIZE_LESS_THAN_2_BYTES
                            valHelloResp = ApduRespValHello.failure("Error al Obtener la Clave AES")
                        } else {
                            valHelloResp =
                                ApduOutcome.Success(ApduValHelloData(recvPrefix.toInt(), aesKey))
                        }
                    }
                }
            }
        }
        return valHelloResp
    }

    /**
     * Generic, so each branch can return it as any ApduOutcome type; it logs the message with this
     * object's name and returns a Failure with no details.
     */
    fun <T> failure(message: String): ApduOutcome<T> {
        Logger2.error("ApduRespValHello: $message")
        return ApduOutcome.Failure()
    }

}
