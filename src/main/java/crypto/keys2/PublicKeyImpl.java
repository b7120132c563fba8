/*
 * Wraps public key data in the java.security PublicKey interface and reports the X.509 format.
 * Equality and hashCode both depend only on bytes derived from publicKeyInfo.c.
 */
package crypto.keys2;

import Ng.e_2;

import U6.k_2;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import wh.a_2;
import wh.g_2;

public final class PublicKeyImpl implements PublicKey, Key {
    public transient e_2 publicKeyInfo;

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PublicKeyImpl)) {
            return false;
        } else {
            PublicKeyImpl publicKeyImpl = (PublicKeyImpl) obj;
            return Arrays.equals(a_2.a(publicKeyInfo.c), a_2.a(publicKeyImpl.publicKeyInfo.c));
        }
    }

    public String getAlgorithm() {
        return g_2.b(publicKeyInfo.b.a);
    }

    /**
     * An IOException while building the encoding yields null rather than an exception, so callers
     * must check the result.
     */
    public byte[] getEncoded() {
        try {
            return k_2.a(publicKeyInfo).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    public String getFormat() {
        return "X.509";
    }

    public int hashCode() {
        return a_2.f(a_2.a(publicKeyInfo.c));
    }
}
