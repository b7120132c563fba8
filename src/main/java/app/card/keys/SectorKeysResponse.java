package app.card.keys;

import java.util.ArrayList;

import command.CommandResponse;

/**
 * The card host's answer to the key request: a key for each sector to read.
 */
public final class SectorKeysResponse extends CommandResponse {
    public ArrayList<SectorKey> keys = new ArrayList<>();

    public static final class SectorKey {
        public byte sector;
        public byte keyType;
        public byte[] key;
    }
}
