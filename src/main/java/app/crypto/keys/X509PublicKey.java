/*
 * Public key that holds parsed X.509 key info and encodes it once, caching the bytes; equality and
 * hashing compare those encodings.
 */
package app.crypto.keys;

import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import app.crypto.params.PublicKeyInfoData;
import app.crypto.spi.PublicKeyEncoder;
import app.crypto.util.ArrayConverter;

public final class X509PublicKey implements PublicKey, Key {
    public transient String algorithmName;
    /**
     * Null until the first getEncoded call and never cleared when publicKeyInfo changes, so
     * publicKeyInfo must be set before the key is first encoded.
     */
    public transient byte[] encodedKey;
    public transient PublicKeyInfoData publicKeyInfo;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof X509PublicKey) {
            return Arrays.equals(getEncoded(), ((X509PublicKey) obj).getEncoded());
        }
        return false;
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return this.algorithmName;
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        if (this.encodedKey == null) {
            this.encodedKey = PublicKeyEncoder.encode(this.publicKeyInfo);
        }
        // Callers receive the result of ArrayConverter.copy on the cached bytes, not the field
        // itself.
        return ArrayConverter.copy(this.encodedKey);
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        return ArrayConverter.hash(getEncoded());
    }
}
