package nfc.mifare2;

import font.FontFamily;

/** A command of the card host's list that hands back data (see MifareCardReader). */
public final class KeyLabelHolder extends FontFamily {
    public byte[] data;
    public String label;
}
