package util.hex;

/**
 * Helper for reading a single digit out of a string.
 */
public final class HexUtils {

    public static int digitAt(String value, int offset, int index, int radix, int addend) {
        // Character.digit gives -1 for a non-digit, so the result is then addend - 1.
        return Character.digit(value.charAt(offset + index), radix) + addend;
    }

}
