/*
 * Zero-argument function object returning a new two-element list of the function descriptors that
 * DescriptorFactory.f and DescriptorFactory.g build from the scope's b field.
 */
package members.overrides

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory
import kotlin.reflect.jvm.internal.impl.resolve.scopes.StaticScopeForKotlinEnum

class EnumSyntheticFunctions(
    @JvmField val scope: StaticScopeForKotlinEnum
) : Lambda<List<SimpleFunctionDescriptor>>(0), Function0<List<SimpleFunctionDescriptor>> {
    override fun invoke(): List<SimpleFunctionDescriptor> {
        // The order is fixed: the f result comes first and the g result second.
        return listOf(
            DescriptorFactory.f(scope.b),
            DescriptorFactory.g(scope.b)
        )
    }
}
