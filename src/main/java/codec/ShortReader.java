package codec;

/** Reads a big-endian short. */
public final class ShortReader {
    public static short read(byte[] bytes) {
        return (short) (((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF));
    }
}
