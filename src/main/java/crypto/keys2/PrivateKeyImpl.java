/*
 * Wraps private key data in the java.security PrivateKey interface and reports the PKCS#8 format.
 * Both fields are public, transient and left null by the implicit constructor, so privateKeyInfo
 * must be assigned before any method other than getFormat runs, and Java serialization skips both.
 */
package crypto.keys2;

import Ng.d_2;

import app.registry.b_2;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import sg.v_2;

import wh.a_2;
import wh.g_2;

public final class PrivateKeyImpl implements PrivateKey, Key {
    public transient d_2 privateKeyInfo;
    public transient v_2 attributes;

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PrivateKeyImpl)) {
            return false;
        } else {
            // Only bytes derived from privateKeyInfo.c are compared, so attributes never affect
            // equality, and hashCode draws on the same source.
            PrivateKeyImpl privateKeyImpl = (PrivateKeyImpl) obj;
            return Arrays.equals(a_2.a(privateKeyInfo.c), a_2.a(privateKeyImpl.privateKeyInfo.c));
        }
    }

    public String getAlgorithm() {
        return g_2.b(this.privateKeyInfo.b.a);
    }

    public byte[] getEncoded() {
        try {
            return b_2.a(privateKeyInfo, attributes).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    public String getFormat() {
        return "PKCS#8";
    }

    public int hashCode() {
        return a_2.f(a_2.a(privateKeyInfo.c));
    }
}
