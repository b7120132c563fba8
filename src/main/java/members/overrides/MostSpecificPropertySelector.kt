/*
 * Singleton one-argument function that returns the PropertyDescriptor it is given unchanged, for
 * callers expecting a descriptor-to-descriptor mapping.
 */
package members.overrides

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

object MostSpecificPropertySelector : Lambda<PropertyDescriptor>(1), Function1<@ParameterName(
    name = "descriptor"
) PropertyDescriptor, PropertyDescriptor> {
    override fun invoke(descriptor: PropertyDescriptor) = descriptor
}
