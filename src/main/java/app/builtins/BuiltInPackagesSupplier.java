/*
 * Supplies a new list of four package views, fetched in order for StandardNames.k, m, n and l
 * through builtIns.k() on every call.
 */
package app.builtins;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor;

public final class BuiltInPackagesSupplier implements Function0<Object> {
    public final KotlinBuiltIns builtIns;

    public BuiltInPackagesSupplier(KotlinBuiltIns kotlinBuiltIns) {
        this.builtIns = kotlinBuiltIns;
    }

    public Object invoke() {
        KotlinBuiltIns kotlinBuiltIns = this.builtIns;
        // Arrays.asList backs the list with the array, so callers can replace entries but cannot
        // add or remove any.
        return Arrays.asList(new PackageViewDescriptor[]{kotlinBuiltIns.k().M(StandardNames.k), kotlinBuiltIns.k().M(StandardNames.m), kotlinBuiltIns.k().M(StandardNames.n), kotlinBuiltIns.k().M(StandardNames.l)});
    }
}
