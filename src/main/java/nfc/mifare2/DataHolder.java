package nfc.mifare2;

import font.FontFamily;

/** A command of the card host's list that hands back data (see MifareCardReader). */
public final class DataHolder extends FontFamily {
    public byte[] data;
}
