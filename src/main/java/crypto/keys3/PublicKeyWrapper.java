/*
 * Public key backed by decoded key info. Its X.509 encoding is computed by PublicKeyEncoder on
 * first use and cached in encodedKey. Equality and hashCode both derive from those bytes, which
 * keeps them consistent.
 */
package crypto.keys3;

import keyinfo.PublicKeyInfo;

import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import provider.PublicKeyEncoder;

import convert.ArrayConverter;

public final class PublicKeyWrapper implements PublicKey, Key
{
    public transient String algorithm;
    public transient PublicKeyInfo keyParams;
    public transient byte[] encodedKey;

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof PublicKeyWrapper)
        {
            PublicKeyWrapper other = (PublicKeyWrapper)o;

            // The algorithm field plays no part, so wrappers with matching encodings are equal.
            return Arrays.equals(getEncoded(), other.getEncoded());
        }

        return false;
    }

    @Override
    public final String getAlgorithm()
    {
        return algorithm;
    }

    @Override
    public final byte[] getEncoded()
    {
        if (encodedKey == null)
        {
            // No exception handling here, unlike the private wrapper, so an encoder failure
            // reaches the caller.
            encodedKey = PublicKeyEncoder.encode(keyParams);
        }

        return ArrayConverter.copy(encodedKey);
    }

    @Override
    public final String getFormat()
    {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        return ArrayConverter.arrayHashCode(getEncoded());
    }
}
