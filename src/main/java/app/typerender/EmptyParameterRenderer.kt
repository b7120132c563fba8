/*
 * Renders every value parameter as an empty string, with EMPTY as a shared instance.
 */
package app.typerender

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor

class EmptyParameterRenderer : Function1<ValueParameterDescriptor, String> {
    override fun invoke(descriptor: ValueParameterDescriptor): String =
        ""

    companion object {
        val EMPTY = EmptyParameterRenderer()
    }
}
