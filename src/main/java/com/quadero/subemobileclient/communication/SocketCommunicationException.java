/*
 * Checked exception carrying only a message, for socket communication errors.
 */
package com.quadero.subemobileclient.communication;

public class SocketCommunicationException extends Exception {
    public SocketCommunicationException(String message) {
        super(message);
    }
}
