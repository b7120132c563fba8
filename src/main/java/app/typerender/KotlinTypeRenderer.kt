/*
 * Adapts DescriptorRendererImpl.a0 to a function from type to text. A null type throws
 * NullPointerException.
 */
package app.typerender

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class KotlinTypeRenderer(private val renderer: DescriptorRendererImpl) :
    Function1<KotlinType?, CharSequence> {
    override fun invoke(type: KotlinType?): CharSequence = renderer.a0(type!!)
}
