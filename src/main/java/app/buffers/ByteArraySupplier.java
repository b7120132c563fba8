/*
 * Supplies a newly allocated 8192-byte array on every get call.
 */
package app.buffers;

import java.util.function.Supplier;

public final class ByteArraySupplier implements Supplier {
    @Override // java.util.function.Supplier
    public final Object get() {
        return new byte[8192];
    }
}
