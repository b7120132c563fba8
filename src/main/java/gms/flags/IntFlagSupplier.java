/*
 * Narrows zzng.zzah() to int and returns it boxed as an Integer.
 */
package gms.flags;

import com.google.android.gms.internal.measurement.zzng;

import w5.K0_2;

public final class IntFlagSupplier implements K0_2 {
    @Override
    public Object zza() {
        return (int) zzng.zzah();
    }
}
