/*
 * Plain holder of public mutable fields with no methods; responses has no initializer, so it is
 * null until a caller assigns a list.
 */
package nfc.transaction;

import com.quadero.subemobileclient.core.messaging.request.confirmacion_recarga_atributos.CommandExecutionFrontResultRequest;

import java.util.LinkedList;

public final class TransactionData {
    public byte flags;
    public int index;
    public String label;
    public CommandExecutionFrontResultRequest pendingResult;
    public LinkedList<byte[]> responses;
    public String detail;
}
