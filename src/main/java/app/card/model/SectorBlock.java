package app.card.model;

/**
 * One 16-byte block of a card sector as read from the card; the trailer block also keeps its keys.
 */
public final class SectorBlock {
    public byte[] data = new byte[16];
    public byte[] keyA;
    public byte[] keyB;
}
