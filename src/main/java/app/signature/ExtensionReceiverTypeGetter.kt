/*
 * Maps a callable descriptor to its extension receiver's type. It throws NullPointerException when
 * the descriptor has no extension receiver.
 */
package app.signature

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

internal object ExtensionReceiverTypeGetter : (CallableMemberDescriptor) -> KotlinType {
   public override fun invoke(descriptor: CallableMemberDescriptor): KotlinType {
      return descriptor.extensionReceiverParameter!!.type
   }
}
