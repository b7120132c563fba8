/*
 * Passes the byte-array supplier to ThreadLocal.withInitial and returns nothing.
 */
package app.buffers;

public final class ByteBufferCache {
    public static void createByteCache(ByteArraySupplier supplier) {
        ThreadLocal.withInitial(supplier);
    }
}
