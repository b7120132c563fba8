package app.card.payload;

/**
 * A sector's number and its three data blocks, as sent to the card host.
 */
public final class SectorPayload {
    public byte sector;
    public byte[] data;

    public SectorPayload(int i) {
    }
}
