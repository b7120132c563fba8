package valueblock;

import font.FontFamily;

/** The list's restore of a value block into another (MifareCardReader runs it and checks the copy). */
public final class ValueRestoreAction extends FontFamily {
    public byte sourceBlock;
    public byte targetBlock;
}
