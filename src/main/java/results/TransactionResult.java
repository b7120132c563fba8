package results;

/** The result of one transaction of the card host's command list: its id and two status bytes. */
public final class TransactionResult {
    public byte[] id;
    public byte statusCode;
    public byte statusDetail;
}
