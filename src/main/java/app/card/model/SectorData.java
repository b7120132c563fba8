package app.card.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A card sector: four blocks, the last one the trailer with the keys.
 */
public final class SectorData {
    public final List<SectorBlock> blocks = new ArrayList<>();
    public boolean valid = true;
    public boolean loaded;

    public SectorData() {
        for (int i = 0; i < 4; i++) blocks.add(new SectorBlock());
    }
}
