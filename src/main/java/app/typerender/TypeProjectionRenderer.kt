/*
 * Renders a type projection as text, using the renderer's a0 for the projected type.
 */
package app.typerender

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance

class TypeProjectionRenderer(private val renderer: DescriptorRendererImpl) :
    Function1<TypeProjection, String> {
    override fun invoke(projection: TypeProjection): String =
        if (projection.isStarProjection()) "*" else {
            val type: KotlinType = projection.getType()
            val typeRepresentation: String = renderer.a0(type)
            // Invariant projections print the bare type. Others print the variance's string form,
            // a space, then the type.
            if (projection.getProjectionKind() == Variance.INVARIANT) {
                typeRepresentation
            } else {
                "${projection.getProjectionKind()} $typeRepresentation"
            }
        }
}
