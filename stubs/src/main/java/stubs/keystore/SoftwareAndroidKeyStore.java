// Stand-in for the device's Android Keystore (the "AndroidKeyStore" JCA provider), for Robolectric,
// which has none. Keys are made in software and kept in memory for the life of the JVM.
package stubs.keystore;

import java.security.Provider;
import java.security.Security;

/**
 * A JCA provider named "AndroidKeyStore" that offers only what androidx.security:security-crypto and
 * Tink ask of it: the KeyStore "AndroidKeyStore" and the KeyGenerator "AES" initialised with a
 * KeyGenParameterSpec. The encryption itself is left to the JVM's own providers, which are handed the
 * generated key (a plain AES SecretKeySpec).
 */
public final class SoftwareAndroidKeyStore extends Provider {

    /** The provider name, as on a device. */
    public static final String NAME = "AndroidKeyStore";

    private SoftwareAndroidKeyStore() {
        super(NAME, "1.0", "Software stand-in for the Android Keystore (Robolectric)");
        putService(new Service(this, "KeyStore", NAME, InMemoryKeyStoreSpi.class.getName(), null, null));
        putService(new Service(this, "KeyGenerator", "AES", AesKeyGeneratorSpi.class.getName(), null, null));
    }

    /**
     * Registers the provider once; later calls do nothing. It is added after the JVM's providers, so
     * it is chosen only when asked for by name ("AndroidKeyStore") or for the KeyStore type of that
     * name, never for an algorithm that the JVM's providers already offer.
     */
    public static synchronized void install() {
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new SoftwareAndroidKeyStore());
        }
    }
}
