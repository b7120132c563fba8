/*
 * ValueSupplier whose get delegates to zzng.zzac() and returns its value.
 */
package viewmodel2

import com.google.android.gms.internal.measurement.zzng
import supplier.ValueSupplier

class LockProvider: ValueSupplier {
    override fun get(): Any? = zzng.zzac()
}
