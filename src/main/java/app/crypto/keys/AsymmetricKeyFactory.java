/*
 * Turns decoded PKCS#8 and X.509 key inputs into PkcsPrivateKey and X509PublicKey objects and
 * answers the KeyFactorySpi questions for those two types. A fixed set of six algorithm OIDs goes
 * to the base factory at construction. Each generate method fills the new key's fields directly:
 * the registry decoder supplies the parsed key info, and the key's algorithm string comes from
 * converting the OID in that info. Key specs and translation work only for this factory's own key
 * classes; anything else gets a checked exception.
 */
package app.crypto.keys;

import androidx.lifecycle.b0_2;

import app.crypto.oids.AlgorithmIds;
import app.crypto.params.PrivateKeyInfoData;
import app.crypto.params.PublicKeyInfoData;
import app.crypto.pkcs.PrivateKeyInput;
import app.crypto.spi.BaseKeyFactory;
import app.crypto.util.OidConverter;
import app.crypto.x509.PublicKeyInput;
import app.registry.PrivateKeyDecoder;
import app.registry.PublicKeyDecoder;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

public final class AsymmetricKeyFactory extends BaseKeyFactory {
    /**
     * Filled once by the static block below; the same set instance is passed to every factory's
     * base constructor.
     */
    public static final HashSet supportedOids = new HashSet();

    static {
        supportedOids.add(AlgorithmIds.firstKeyOid);
        supportedOids.add(AlgorithmIds.secondKeyOid);
        supportedOids.add(AlgorithmIds.thirdKeyOid);
        supportedOids.add(AlgorithmIds.fourthKeyOid);
        supportedOids.add(AlgorithmIds.fifthKeyOid);
        supportedOids.add(AlgorithmIds.sixthKeyOid);
    }

    public AsymmetricKeyFactory() {
        super(supportedOids);
    }

    @Override // app.crypto.spi.BaseKeyFactory
    public final PrivateKey generatePrivate(PrivateKeyInput privateKeyInput) throws IOException {
        PkcsPrivateKey pkcsPrivateKey = new PkcsPrivateKey();
        // The attributes are kept on the key because getEncoded passes them back to the encoder.
        pkcsPrivateKey.privateKeyParams = privateKeyInput.attributes;
        // An IOException from decoding propagates to the caller and no key is returned.
        pkcsPrivateKey.privateKeyInfo = (PrivateKeyInfoData) PrivateKeyDecoder.decode(privateKeyInput);
        pkcsPrivateKey.algorithmName = OidConverter.toOidString(pkcsPrivateKey.privateKeyInfo.parameters.oid);
        return pkcsPrivateKey;
    }

    @Override // app.crypto.spi.BaseKeyFactory
    public final PublicKey generatePublic(PublicKeyInput publicKeyInput) throws IOException {
        X509PublicKey x509PublicKey = new X509PublicKey();
        x509PublicKey.publicKeyInfo = (PublicKeyInfoData) PublicKeyDecoder.decode(publicKeyInput);
        x509PublicKey.algorithmName = OidConverter.toOidString(x509PublicKey.publicKeyInfo.parameters.oid);
        return x509PublicKey;
    }

    @Override // app.crypto.spi.BaseKeyFactory, java.security.KeyFactorySpi
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        if (key instanceof PkcsPrivateKey) {
            // isAssignableFrom accepts PKCS8EncodedKeySpec or a subclass; asking for the general
            // KeySpec type falls through to the unknown-specification error.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new PKCS8EncodedKeySpec(((PkcsPrivateKey) key).getEncoded());
            }
        } else {
            if (!(key instanceof X509PublicKey)) {
                throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
            }
            if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new X509EncodedKeySpec(((X509PublicKey) key).getEncoded());
            }
        }
        // Reached when a supported key is asked for the other format's spec, such as a private key
        // with X509EncodedKeySpec.
        throw new InvalidKeySpecException(b0_2.b("Unknown key specification: ", cls, "."));
    }

    @Override // app.crypto.spi.BaseKeyFactory, java.security.KeyFactorySpi
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Keys from other providers are not converted; only keys of this factory's own classes
        // come back as they are.
        if (key instanceof PkcsPrivateKey) {
            return key;
        }
        if (key instanceof X509PublicKey) {
            return key;
        }
        throw new InvalidKeyException("Unsupported key type");
    }
}
