/*
 * Zero-argument function object that, on each call, returns a new one-element list holding the
 * descriptor DescriptorFactory.e builds from the scope's b field.
 */
package members.overrides

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory
import kotlin.reflect.jvm.internal.impl.resolve.scopes.StaticScopeForKotlinEnum

class EnumSyntheticFunctionList(
    @JvmField val scope: StaticScopeForKotlinEnum
) : Lambda<List<DeclarationDescriptor>>(0), Function0<List<DeclarationDescriptor>> {
    /**
     * Nothing is cached, so every invocation calls DescriptorFactory.e again and allocates a new
     * list.
     */
    override fun invoke(): List<DeclarationDescriptor> {
        return listOf(
            DescriptorFactory.e(
                scope.b
            )
        )
    }
}
