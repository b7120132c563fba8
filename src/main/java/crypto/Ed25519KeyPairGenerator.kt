package crypto

import org.bouncycastle.crypto.params.Ed25519KeyGenerationParameters
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import java.security.SecureRandom
import org.bouncycastle.crypto.generators.Ed25519KeyPairGenerator as BcEd25519KeyPairGenerator

/**
 * Makes the Ed25519 key pair that a trip-token request carries the public half of (as upk).
 */
object Ed25519KeyPairGenerator {

    /**
     * A new random pair as raw 32-byte keys: first the public key, then the private key.
     */
    fun generateEd25519KeyPairByteArrays(): Pair<ByteArray, ByteArray> {
        val generator = BcEd25519KeyPairGenerator()
        generator.init(Ed25519KeyGenerationParameters(SecureRandom()))
        val keyPair = generator.generateKeyPair()
        val publicKey = (keyPair.public as Ed25519PublicKeyParameters).encoded
        val privateKey = (keyPair.private as Ed25519PrivateKeyParameters).encoded
        return Pair(publicKey, privateKey)
    }
}
