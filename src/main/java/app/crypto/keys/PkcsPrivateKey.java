/*
 * Private key that keeps parsed PKCS#8 key info plus attributes and rebuilds its encoding through
 * PrivateKeyEncoder on each request; equality and hashing are both based on that encoding.
 */
package app.crypto.keys;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import app.crypto.attributes.KeyAttributes;
import app.crypto.params.PrivateKeyInfoData;
import app.crypto.util.ArrayConverter;
import app.registry.PrivateKeyEncoder;

public final class PkcsPrivateKey implements PrivateKey, Key {
    /**
     * Set by the factory from the key info's OID; transient fields are skipped by default Java
     * serialization.
     */
    public transient String algorithmName;
    public transient PrivateKeyInfoData privateKeyInfo;
    public transient KeyAttributes privateKeyParams;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PkcsPrivateKey) {
            return Arrays.equals(getEncoded(), ((PkcsPrivateKey) obj).getEncoded());
        }
        return false;
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return this.algorithmName;
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        try {
            return PrivateKeyEncoder.encode(this.privateKeyInfo, this.privateKeyParams).getEncoded();
        } catch (IOException e) {
            // An encoding failure yields null instead of an exception, so callers of getEncoded,
            // equals and hashCode must allow for a null encoding.
            return null;
        }
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        return ArrayConverter.hash(getEncoded());
    }
}
