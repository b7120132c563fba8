package rawdata;

import font.FontFamily;

/** A command of the card host's list that hands back data (see MifareCardReader). */
public final class RawDataHolder extends FontFamily {
    public byte[] data;
}
