/*
 * Checked exception with only a message, for security library errors.
 */
package com.quadero.subemobileclient.security;

public class SecurityLibException extends Exception {
    public SecurityLibException(String message) {
        super(message);
    }
}
