/*
 * Wraps key parameters and attributes as a Java security PrivateKey that reports algorithm NTRU
 * and format PKCS#8. equals and hashCode both work from the bytes of keyParams.encoded, so equal
 * keys hash alike. getEncoded builds the encoding from both fields through PrivateKeyEncoder.
 */
package crypto.ntru;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import app.registry.PrivateKeyEncoder;
import arrays.ArrayConverter;
import attributes.KeyAttributes;
import params.NtruKeyParams;

/**
 * NTRU private key, encoded as PKCS#8.
 */
public final class NtruPrivateKey implements PrivateKey, Key {

    /**
     * equals, hashCode and getEncoded all dereference this field, so it must be set before they
     * are called.
     */
    public transient NtruKeyParams keyParams;

    public transient KeyAttributes codec;

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        // Only the encoded parameter bytes are compared; codec is ignored, which keeps equals
        // consistent with hashCode.
        if (object instanceof NtruPrivateKey) {
            NtruPrivateKey key = (NtruPrivateKey)object;
            return Arrays.equals(ArrayConverter.toBytes(keyParams.encoded), ArrayConverter.toBytes(key.keyParams.encoded));
        }

        return false;
    }

    @Override
    public String getAlgorithm() {
        return "NTRU";
    }

    @Override
    public byte[] getEncoded() {
        // On IOException this returns null rather than throwing, so callers must check the result.
        try {
            return PrivateKeyEncoder.encode(keyParams, codec).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public int hashCode() {
        return ArrayConverter.hash(ArrayConverter.toBytes(keyParams.encoded));
    }

}
