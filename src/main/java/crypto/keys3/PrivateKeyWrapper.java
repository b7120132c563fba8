/*
 * Private key backed by decoded key info and attributes. Its PKCS#8 encoding is produced on the
 * first request and cached in encodedKey. Equality and hash code both use the encoded bytes, so
 * two wrappers are equal when their encodings match.
 */
package crypto.keys3;

import params.KeyParameters;

import keyinfo.PrivateKeyInfo;

import app.registry.PrivateKeyEncoder;

import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import attributes.KeyAttributes;

import convert.ArrayConverter;

public final class PrivateKeyWrapper implements PrivateKey, Key {
    public transient String algorithm;
    public transient PrivateKeyInfo keyParams;
    public transient KeyAttributes keyAttributes;
    public transient byte[] encodedKey;

    @Override
    public final boolean equals(Object o) {
        // Both sides are encoded for the comparison, which may trigger the lazy encoding on each.
        return o == this || ((o instanceof PrivateKeyWrapper) && Arrays.equals(this.getEncoded(), ((PrivateKeyWrapper) o).getEncoded()));
    }

    @Override
    public final String getAlgorithm() {
        return this.algorithm;
    }

    @Override
    public final byte[] getEncoded() {
        if (this.encodedKey == null) {
            KeyParameters parameters = this.keyParams;
            KeyAttributes attributes = this.keyAttributes;
            // Parameters not flagged as private are rejected before any encoding is tried.
            if (!parameters.isPrivate) {
                throw new IllegalArgumentException("public key found");
            }
            byte[] bArr = null;
            try {
                bArr = PrivateKeyEncoder.encode(parameters, attributes).getEncoded();
            } catch (Exception e) {
                // an encoding failure leaves the key without an encoded form
            }
            // When encoding threw, null is stored, so the next call enters this block and tries
            // again.
            this.encodedKey = bArr;
        }
        return ArrayConverter.copy(this.encodedKey);
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        return ArrayConverter.arrayHashCode(this.getEncoded());
    }
}
