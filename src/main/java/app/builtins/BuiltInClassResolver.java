/*
 * Looks up a built-in class descriptor by its short name, acting as a function from Name to
 * ClassDescriptor. Each call asks the KotlinBuiltIns held since construction for the package view
 * under StandardNames.k, then searches that view's member scope for a classifier with the given
 * name.
 */
package app.builtins;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class BuiltInClassResolver implements Function1<Object, Object> {
    public final KotlinBuiltIns builtIns;

    public BuiltInClassResolver(KotlinBuiltIns kotlinBuiltIns) {
        this.builtIns = kotlinBuiltIns;
    }

    public Object invoke(Object obj) {
        Name name = (Name) obj;
        ModuleDescriptorImpl module = this.builtIns.k();
        FqName fqName = StandardNames.k;
        MemberScope scope = module.M(fqName).s();
        // A null scope never returns normally: throw null raises a NullPointerException if the
        // preceding call has not already thrown.
        if (scope == null) {
            KotlinBuiltIns.a(11);
            throw null;
        }
        ClassifierDescriptor descriptor = ((AbstractScopeAdapter) scope).f(name, NoLookupLocation.FROM_BUILTINS);
        // A missing name and a classifier that is not a class both end in an AssertionError, so
        // callers only ever receive a ClassDescriptor.
        if (descriptor == null) {
            throw new AssertionError("Built-in class " + fqName.c(name) + " is not found");
        } else if (descriptor instanceof ClassDescriptor) {
            return (ClassDescriptor) descriptor;
        } else {
            throw new AssertionError("Must be a class descriptor " + name + ", but was " + descriptor);
        }
    }
}
