package com.quadero.subemobileclient.core.messaging.request.confirmacion_recarga_atributos;

import java.util.ArrayList;
import java.util.List;

import results.TransactionResult;

/**
 * The results of a command list run on the card, to be sent back to the card host (kept until sent).
 */
public final class CommandExecutionFrontResultRequest {
    private byte commandCode;
    private byte dataSize;
    private final ArrayList<TransactionResult> data = new ArrayList<>();

    public byte getCommandCode() {
        return commandCode;
    }

    public void setCommandCode(byte commandCode) {
        this.commandCode = commandCode;
    }

    public byte getDataSize() {
        return dataSize;
    }

    public void setDataSize(byte dataSize) {
        this.dataSize = dataSize;
    }

    public List<TransactionResult> getData() {
        return data;
    }

    public void addTransactionResult(TransactionResult result) {
        data.add(result);
    }
}
