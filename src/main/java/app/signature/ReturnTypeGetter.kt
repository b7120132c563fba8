/*
 * Maps a callable descriptor to its return type, throwing NullPointerException when returnType is
 * null.
 */
package app.signature

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

internal object ReturnTypeGetter : (CallableMemberDescriptor) -> KotlinType {
   public override fun invoke(descriptor: CallableMemberDescriptor): KotlinType = descriptor.returnType!!
}
