package com.quadero.subemobileclient.core.operations.common;

/** The card host refused an operation; code is the host's answer code. */
public class OperationException extends Exception {
    public final short code;

    public OperationException(short code) {
        super("Código " + code);
        this.code = code;
    }
}
