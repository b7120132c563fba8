package rawdata;

import font.FontFamily;

/** A command of the card host's list that hands back data (see MifareCardReader). */
public final class OffsetDataHolder extends FontFamily {
    public byte[] data;
}
