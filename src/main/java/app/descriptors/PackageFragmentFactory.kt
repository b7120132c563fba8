/*
 * Creates an empty package fragment for whatever FqName is requested, passing notFoundClasses.b as
 * its first argument; each call builds a new descriptor and nothing is cached.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EmptyPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName

class PackageFragmentFactory(private val notFoundClasses: NotFoundClasses) :
    (FqName) -> EmptyPackageFragmentDescriptor {
    override fun invoke(fqName: FqName): EmptyPackageFragmentDescriptor = EmptyPackageFragmentDescriptor(
        notFoundClasses.b,
        fqName
    )
}
