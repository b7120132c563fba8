/*
 * Maps a callable descriptor to the type of its value parameter at the same index as the captured
 * parameter.
 */
package app.signature

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

internal class ValueParameterTypeGetter(private val parameter: ValueParameterDescriptor) : (CallableMemberDescriptor) -> KotlinType {
   public override fun invoke(descriptor: CallableMemberDescriptor): KotlinType {
      // Only the captured parameter's index is used, so a descriptor with fewer parameters throws
      // IndexOutOfBoundsException.
      return descriptor.valueParameters.get(this.parameter.index).type
   }
}
