/*
 * Checked exception with only a message, for Mifare card handling errors.
 */
package com.quadero.subemobileclient.core.card.handling;

public class MifareHandlerException extends Exception {
    public MifareHandlerException(String message) {
        super(message);
    }
}
