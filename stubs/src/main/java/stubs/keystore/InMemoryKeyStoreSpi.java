// Stand-in for the device's Android Keystore, for Robolectric: the KeyStore "AndroidKeyStore", holding
// the secret keys that AesKeyGeneratorSpi makes, in memory for the life of the JVM.
package stubs.keystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.SecretKey;

/** Secret keys by alias. Like the device's keystore it is loaded with a null parameter and has no password. */
public final class InMemoryKeyStoreSpi extends KeyStoreSpi {

    private record Entry(SecretKey key, Date created) {}

    /** All keys, shared by every KeyStore instance. */
    private static final Map<String, Entry> KEYS = new ConcurrentHashMap<>();

    static void put(String alias, SecretKey key) {
        KEYS.put(alias, new Entry(key, new Date()));
    }

    @Override
    public void engineLoad(InputStream stream, char[] password) {
        if (stream != null) {
            throw new IllegalArgumentException("InputStream not supported");
        }
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {
        throw new UnsupportedOperationException("Can not serialize AndroidKeyStore to OutputStream");
    }

    @Override
    public Key engineGetKey(String alias, char[] password) {
        Entry entry = KEYS.get(alias);
        return entry == null ? null : entry.key();
    }

    @Override
    public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
        Entry entry = KEYS.get(alias);
        return entry == null ? null : new KeyStore.SecretKeyEntry(entry.key());
    }

    @Override
    public boolean engineContainsAlias(String alias) {
        return KEYS.containsKey(alias);
    }

    @Override
    public void engineDeleteEntry(String alias) {
        KEYS.remove(alias);
    }

    @Override
    public Enumeration<String> engineAliases() {
        return Collections.enumeration(new ArrayList<>(KEYS.keySet()));
    }

    @Override
    public int engineSize() {
        return KEYS.size();
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
        return KEYS.containsKey(alias);
    }

    @Override
    public Date engineGetCreationDate(String alias) {
        Entry entry = KEYS.get(alias);
        return entry == null ? null : new Date(entry.created().getTime());
    }

    // Secret keys only: no certificates, and keys are made by AesKeyGeneratorSpi, not imported.

    @Override
    public boolean engineIsCertificateEntry(String alias) {
        return false;
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
        return null;
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        return null;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
        return null;
    }

    /**
     * Importing a key with setEntry or setKeyEntry always fails in this stub, whereas the device's
     * Android Keystore imports a secret key that comes with a KeyProtection.
     */
    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
            throws KeyStoreException {
        throw new KeyStoreException("importing keys is not supported by this stand-in");
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
        throw new KeyStoreException("importing keys is not supported by this stand-in");
    }

    /**
     * A certificate entry is always refused in this stub, whereas the device's Android Keystore
     * stores a trusted certificate under the alias.
     */
    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
        throw new KeyStoreException("certificates are not supported by this stand-in");
    }
}
