package crypto

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer

/**
 * Signs with the Ed25519 private key that Ed25519KeyPairGenerator made (raw 32 bytes).
 */
object BouncyCastleHelper {

    /** The 64-byte Ed25519 signature of data. */
    fun sign(data: ByteArray, privateKey: ByteArray): ByteArray {
        val signer = Ed25519Signer()
        signer.init(true, Ed25519PrivateKeyParameters(privateKey, 0))
        signer.update(data, 0, data.size)
        return signer.generateSignature()
    }
}
