package nfc.mifare2;

/** A sector's authentication, as KeyAuthentication. */
public final class KeyRetryAuthentication extends KeyAuthentication {

}
