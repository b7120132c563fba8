/*
 * Supplies a newly allocated 8192-char array on every get call.
 */
package app.buffers;

import java.util.function.Supplier;

public final class CharArraySupplier implements Supplier {
    @Override // java.util.function.Supplier
    public final Object get() {
        return new char[8192];
    }
}
