package serialization;

import com.quadero.subemobileclient.core.messaging.request.confirmacion_recarga_atributos.CommandExecutionFrontResultRequest;

import java.io.ByteArrayOutputStream;

import results.TransactionResult;

/**
 * Writes a command list's results as the card host reads them: the command code, the data size, then each
 * result's four id bytes and two status bytes.
 */
public final class RequestSerializer {
    public CommandExecutionFrontResultRequest request;

    public byte[] serialize() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(request.getCommandCode());
        out.write(request.getDataSize());
        for (TransactionResult result : request.getData()) {
            out.write(result.id, 0, 4);
            out.write(result.statusCode);
            out.write(result.statusDetail);
        }
        return out.toByteArray();
    }
}
