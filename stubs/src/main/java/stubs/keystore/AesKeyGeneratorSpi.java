// Stand-in for the device's Android Keystore, for Robolectric: KeyGenerator "AES" of the
// "AndroidKeyStore" provider, which makes an AES key of the size the KeyGenParameterSpec asks for and
// keeps it in InMemoryKeyStoreSpi under the spec's alias.
package stubs.keystore;

import java.lang.reflect.InvocationTargetException;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/** Initialised only with a KeyGenParameterSpec, as on a device. */
public final class AesKeyGeneratorSpi extends KeyGeneratorSpi {

    private static final String SPEC_CLASS = "android.security.keystore.KeyGenParameterSpec";

    /** The size the device's keystore uses for AES when the spec names none. */
    private static final int DEFAULT_KEY_SIZE = 128;

    private String alias;
    private int keySize;
    private SecureRandom random;

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidAlgorithmParameterException {
        // The spec is read by reflection: each Robolectric sandbox loads its own copy of the android
        // classes, while the provider, once registered, is shared by every sandbox in the JVM.
        if (params == null || !params.getClass().getName().equals(SPEC_CLASS)) {
            throw new InvalidAlgorithmParameterException("Cannot initialize without a " + SPEC_CLASS + " parameter");
        }
        String alias = (String) call(params, "getKeystoreAlias");
        int size = (Integer) call(params, "getKeySize");
        if (size == -1) {
            size = DEFAULT_KEY_SIZE;
        }
        if (size != 128 && size != 192 && size != 256) {
            throw new InvalidAlgorithmParameterException("Unsupported key size: " + size + ". Supported: 128, 192, 256.");
        }
        this.alias = alias;
        this.keySize = size;
        this.random = random != null ? random : new SecureRandom();
    }

    @Override
    protected void engineInit(SecureRandom random) {
        throw new UnsupportedOperationException("Cannot initialize without a " + SPEC_CLASS + " parameter");
    }

    @Override
    protected void engineInit(int keysize, SecureRandom random) {
        throw new UnsupportedOperationException("Cannot initialize without a " + SPEC_CLASS + " parameter");
    }

    @Override
    protected SecretKey engineGenerateKey() {
        if (alias == null) {
            throw new IllegalStateException("Not initialized");
        }
        byte[] bytes = new byte[keySize / 8];
        random.nextBytes(bytes);
        SecretKey key = new SecretKeySpec(bytes, "AES");
        InMemoryKeyStoreSpi.put(alias, key);
        return key;
    }

    private static Object call(Object target, String method) throws InvalidAlgorithmParameterException {
        try {
            return target.getClass().getMethod(method).invoke(target);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new InvalidAlgorithmParameterException("cannot read " + method + " of the key spec", e);
        }
    }
}
