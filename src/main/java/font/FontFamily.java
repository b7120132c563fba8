package font;

/**
 * One command of the card host's command list, as MifareCardReader reads it from the list.
 */
public abstract class FontFamily {
}
