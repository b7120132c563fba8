/*
 * Passes the char-array supplier to ThreadLocal.withInitial and returns nothing.
 */
package app.buffers;

public final class CharBufferCache {
    public static void createCharCache(CharArraySupplier supplier) {
        ThreadLocal.withInitial(supplier);
    }
}
