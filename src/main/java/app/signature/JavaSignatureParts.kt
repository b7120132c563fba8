/*
 * Supplies the Java-specific inputs that the abstract signature-parts base needs, built from an
 * annotated element, a lazy Java resolver context and flags for covariance, qualifier
 * applicability and head-type position. The base calls the overridden single-letter hooks to
 * obtain the qualifier resolver, a type's annotations, the qualifiers held in the context, the
 * type system context and a type-parameter check. The resolver and the qualifier map come from the
 * context, and the head-type answer comes from the constructor.
 */
package app.signature

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.a
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker

internal class JavaSignatureParts(
   val annotated: Annotated?,
   val isCovariant: Boolean,
   val containerContext: LazyJavaResolverContext,
   val qualifierApplicability: AnnotationQualifierApplicabilityType?,
   val isHeadType: Boolean
) : AbstractSignatureParts<AnnotationDescriptor>() {
   /**
    * Delegates to getTypeQualifierResolver, so both routes return the same object taken from the
    * context.
    */
   public override fun b(): AnnotationTypeQualifierResolver {
      return this.getTypeQualifierResolver()
   }

   /**
    * Every marker is cast to KotlinType, so any other marker implementation fails with
    * ClassCastException.
    */
   public override fun c(marker: KotlinTypeMarker): Annotations {
      return (marker as KotlinType).annotations
   }

   public override fun e(): JavaTypeQualifiersByElementType {
      // Reads the Lazy stored under d and forces it. The first call computes the value, and later
      // calls reuse it, cast to the qualifier map type.
      return ((this.containerContext.d as Lazy<*>).value as JavaTypeQualifiersByElementType)
   }

   public override fun f(marker: KotlinTypeMarker): KotlinType? {
      return a(marker as KotlinType)
   }

   public override fun h(): Boolean {
      return this.isHeadType
   }

   /**
    * Always returns the single shared classic type system context object, whatever this instance
    * holds.
    */
   public override fun i(): SimpleClassicTypeSystemContext {
      return SimpleClassicTypeSystemContext
   }

   /**
    * Only instances of LazyJavaTypeParameterDescriptor pass, and parameters from any other
    * descriptor class return false.
    */
   public override fun j(marker: TypeParameterMarker): Boolean {
      return marker is LazyJavaTypeParameterDescriptor
   }

   public fun getTypeQualifierResolver(): AnnotationTypeQualifierResolver {
      return this.containerContext.a.q
   }

   /**
    * Returns null when the type's constructor has no declaration or declares a classifier that is
    * not a class, such as a type parameter. Otherwise the class descriptor goes to
    * DescriptorUtils.g.
    */
   public fun getClassFqName(marker: SimpleTypeMarker): FqNameUnsafe? {
      val typeDescriptor: ClassifierDescriptor? = (marker as KotlinType).constructor.declarationDescriptor
      val classDescriptor: ClassDescriptor? = if (typeDescriptor is ClassDescriptor) typeDescriptor as ClassDescriptor else null
      return if (classDescriptor != null) DescriptorUtils.g(classDescriptor) else null
   }
}
