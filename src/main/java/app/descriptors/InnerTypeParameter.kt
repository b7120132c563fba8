/*
 * Presents an existing type parameter as belonging to a different class: nearly every query is
 * forwarded to the wrapped descriptor, but the containing declaration, the index and the captured
 * flag are replaced.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

// Copy of a type parameter captured from an outer declaration, with its index shifted
class InnerTypeParameter(
    private val original: TypeParameterDescriptor,
    private val containingClass: ClassifierDescriptorWithTypeParameters,
    private val indexOffset: Int
) : TypeParameterDescriptor {
    /**
     * Returns the class passed in, not the wrapped parameter's own container.
     */
    override fun getContainingDeclaration(): DeclarationDescriptor = containingClass
    override fun getVariance() = original.variance
    /**
     * A parameter at index 1 with indexOffset 2 reports index 3.
     */
    override fun getIndex() = original.index + indexOffset
    override fun getName() = original.name
    /**
     * Always true, whatever the wrapped parameter reports.
     */
    override fun isCapturedFromOuterDeclaration() = true
    override fun getUpperBounds(): List<KotlinType> = original.upperBounds
    /**
     * This returns the wrapped parameter's own original, not the wrapped parameter itself, so
     * nested copies all resolve to the same root.
     */
    override fun getOriginal(): TypeParameterDescriptor = original.original
    override fun getAnnotations() = original.annotations
    /**
     * Visitors are dispatched through the wrapped descriptor rather than through this copy.
     */
    override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>, data: D) =
        original.accept(visitor, data)

    override fun getDefaultType() = original.defaultType
    override fun getStorageManager() = original.storageManager
    override fun isReified() = original.isReified
    override fun getTypeConstructor() = original.typeConstructor
    /**
     * The suffix marks the copy in debug output.
     */
    override fun toString() = "$original[inner-copy]"
    override fun getSource() = original.source
}
