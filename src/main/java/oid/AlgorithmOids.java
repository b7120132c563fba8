/*
 * Interface constants whose initialization constructs a series of KeyId objects from dotted
 * identifier strings. algorithmOids holds the last KeyId built by createAlgorithmOids, and
 * initialized is true after initialize has built three more.
 */
package oid;

import asn1.KeyId;

public interface AlgorithmOids {
    KeyId algorithmOids = createAlgorithmOids();
    /**
     * Fields initialize in declaration order, so createAlgorithmOids runs before initialize when
     * the interface is first initialized.
     */
    boolean initialized = initialize();

    // Constructs each identifier in turn; only the last one is kept.
    static KeyId createAlgorithmOids() {
        new KeyId("1.3.14.3.2.2");
        new KeyId("1.3.14.3.2.3");
        new KeyId("1.3.14.3.2.4");
        new KeyId("1.3.14.3.2.6");
        new KeyId("1.3.14.3.2.7");
        new KeyId("1.3.14.3.2.8");
        new KeyId("1.3.14.3.2.9");
        new KeyId("1.3.14.3.2.17");
        return new KeyId("1.3.14.3.2.26");
    }
    
    static boolean initialize() {
    	new KeyId("1.3.14.3.2.27");
		new KeyId("1.3.14.3.2.29");
		new KeyId("1.3.14.7.2.1.1");
		return true;
    }
}
