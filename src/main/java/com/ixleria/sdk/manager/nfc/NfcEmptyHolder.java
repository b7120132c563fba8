package com.ixleria.sdk.manager.nfc;

/**
 * Declares an empty final class with no fields or methods.
 */
public final class NfcEmptyHolder {
}
