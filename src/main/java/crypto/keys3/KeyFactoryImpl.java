/*
 * Key factory for the two algorithms placed in supportedAlgorithms by the static block, which runs
 * before any constructor hands the set to BaseKeyFactory. Decoded key inputs become
 * PrivateKeyWrapper or PublicKeyWrapper objects named by the decoded algorithm OID, and the
 * wrappers produce their own encoded bytes later. engineGetKeySpec exports private wrappers only
 * as PKCS#8 and public wrappers only as X.509. engineTranslateKey accepts only the two wrapper
 * types.
 */
package crypto.keys3;

import keyinfo.PrivateKeyInfo;
import keyinfo.PublicKeyInfo;

import androidx.lifecycle.b0_2;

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

import provider.BaseKeyFactory;

import oids.AlgorithmIds;

import convert.OidConverter;

import privatekeys.PrivateKeyInput;

import publickeys.PublicKeyInput;

public final class KeyFactoryImpl extends BaseKeyFactory {
    /**
     * One set shared by all instances.
     */
    public static final HashSet supportedAlgorithms = new HashSet();

    public KeyFactoryImpl() {
        super(supportedAlgorithms);
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyInput input) throws IOException {
        PrivateKeyWrapper pk = new PrivateKeyWrapper();
        PrivateKeyInfo info = (PrivateKeyInfo) PrivateKeyDecoder.decode(input);
        // The private wrapper also keeps the input's attributes because its encoder takes them;
        // the public wrapper has no such field.
        pk.keyAttributes = input.attributes;
        pk.keyParams = info;
        // The encoded form is left unset here and is built on the wrapper's first getEncoded call.
        pk.algorithm = OidConverter.algorithmName(info.algorithmId.oid);
        return pk;
    }

    @Override
    public final PublicKey generatePublic(PublicKeyInput input) throws IOException {
        PublicKeyWrapper pk = new PublicKeyWrapper();
        PublicKeyInfo info = (PublicKeyInfo) PublicKeyDecoder.decode(input);
        pk.keyParams = info;
        pk.algorithm = OidConverter.algorithmName(info.algorithmId.oid);
        return pk;
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpec) throws InvalidKeySpecException {
        if (key instanceof PrivateKeyWrapper) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                return new PKCS8EncodedKeySpec(((PrivateKeyWrapper) key).getEncoded());
            }
        } else {
            // Keys of any class other than the two wrappers are rejected here.
            if (!(key instanceof PublicKeyWrapper)) {
                throw new InvalidKeySpecException("Unsupported key type: " + String.valueOf(key.getClass()) + ".");
            }
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                return new X509EncodedKeySpec(((PublicKeyWrapper) key).getEncoded());
            }
        }
        // Reached when a wrapper is asked for a spec other than its own format, for example a
        // private key asked for X509EncodedKeySpec.
        throw new InvalidKeySpecException(b0_2.b("Unknown key specification: ", keySpec, "."));
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Only keys built by this provider are accepted, and they are returned unchanged.
        if (key instanceof PrivateKeyWrapper) {
            return (PrivateKeyWrapper) key;
        }
        if (key instanceof PublicKeyWrapper) {
            return (PublicKeyWrapper) key;
        }
        throw new InvalidKeyException("Unsupported key type");
    }

    static {
        supportedAlgorithms.add(AlgorithmIds.primaryAlgorithm);
        supportedAlgorithms.add(AlgorithmIds.alternateAlgorithm);
    }
}
