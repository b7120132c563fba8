package app.card.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What the phone knows of the held card: its type (SAK), its UID and its sixteen sectors.
 */
public final class CardData {
    public byte type;
    public byte[] uid;
    public List<SectorData> sectors = new ArrayList<>();

    public void setBlock(byte[] data, int sector, int block) {
        sectors.get(sector).blocks.get(block).data = data;
    }
}
