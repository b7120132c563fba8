/*
 * Returns the result of zzqf.zza() unchanged from its K0_2 zza method.
 */
package gms.flags;

import com.google.android.gms.internal.measurement.zzqf;

import w5.K0_2;

public final class ObjectFlagSupplier implements K0_2 {

    @Override
    public Object zza() {
        return zzqf.zza();
    }
}
