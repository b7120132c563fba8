package nfc.mifare2;

/** A sector's authentication, as KeyAuthentication. */
public final class KeyFallbackAuthentication extends KeyAuthentication {
    public byte[] extraData;
}
