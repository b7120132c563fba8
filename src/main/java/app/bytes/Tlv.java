/*
 * Joins byte arrays into new arrays; neither input is changed.
 */
package app.bytes;

/**
 * Builds the card protocol's messages byte by byte.
 */
public final class Tlv {

    public static byte[] prepend(byte first, byte[] rest) {
        return concat(new byte[]{first}, rest);
    }

    public static byte[] concat(byte[] a, byte[] b) {
        // A null side counts as empty, so concat(null, null) returns a zero-length array.
        if (a == null) a = new byte[0];
        if (b == null) b = new byte[0];
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
