/*
 * Converts numbers to and from big-endian bytes, and bytes to text; toHexString, toDigitString and
 * toHex all hand the bytes to app.travel's bytesToHex.
 */
package hex;

/**
 * Byte helpers of the card protocol: big-endian numbers and hex text.
 */
public final class HexUtils {

    /**
     * The high byte comes first, so 0x1234 gives {0x12, 0x34}.
     */
    public static byte[] toByteArray(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static byte[] shortToBytes(short value) {
        return toByteArray(value);
    }

    public static short toShort(byte[] bytes) {
        return (short) toNumber(bytes);
    }

    public static int toInt(byte[] bytes) {
        return toNumber(bytes);
    }

    /**
     * Each byte is shifted in below the earlier ones: {0x01, 0x02} gives 258. Past four bytes the
     * leading ones drop out.
     */
    public static int toNumber(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) value = (value << 8) | (b & 0xFF);
        return value;
    }

    public static String toHexString(byte[] bytes) {
        return app.travel.HexUtils.bytesToHex(bytes);
    }

    /** The decimal digits of BCD bytes (two a byte): 00 05 00 gives "000500". */
    public static String toDigitString(byte[] bytes) {
        return toHexString(bytes);
    }

    public static String toHex(byte[] bytes) {
        return toHexString(bytes);
    }

    /**
     * Writes upper-case pairs with one space between them, so {0x0A, 0x1B} gives "0A 1B".
     */
    public static String formatBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(sb.length() == 0 ? "" : " ").append(String.format("%02X", b));
        return sb.toString();
    }

    /**
     * Reads the bytes as ASCII, then trims spaces and control characters from both ends.
     */
    public static String toLabel(byte[] bytes) {
        return new String(bytes, java.nio.charset.StandardCharsets.US_ASCII).trim();
    }
}
