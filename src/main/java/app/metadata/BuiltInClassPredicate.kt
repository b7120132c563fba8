/*
 * Predicate over callable members: it is true only when i() equals Kind.DECLARATION and
 * JavaToKotlinClassMapper.b accepts g_5() as a ClassDescriptor. Every other kind returns false
 * without reaching the mapper.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMapper
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

class BuiltInClassPredicate(private val customizer: JvmBuiltInsCustomizer) : Function1<CallableMemberDescriptor, Boolean> {
    override fun invoke(member: CallableMemberDescriptor): Boolean {
        return if(member.i() == CallableMemberDescriptor.Kind.DECLARATION) {
            // If g_5() returns something that is not a ClassDescriptor, this cast throws
            // ClassCastException instead of yielding false.
            return JavaToKotlinClassMapper.b(
                member.g_5() as ClassDescriptor
            )
        } else
            false
    }
}
