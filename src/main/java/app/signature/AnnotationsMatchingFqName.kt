/*
 * Presents an annotation set that answers lookups for one fully qualified name only. That name
 * resolves to a shared matched descriptor, any other name resolves to null, and iteration yields
 * nothing.
 */
package app.signature

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName

internal class AnnotationsMatchingFqName(val fqNameToMatch: FqName) : Annotations {
   public override fun hasAnnotation(fqName: FqName): Boolean = findAnnotation(fqName) != null

   /**
    * It reports itself as non-empty while its iterator is empty, so callers must query by name
    * rather than iterate.
    */
   public override fun isEmpty(): Boolean = false

   public override fun iterator(): Iterator<AnnotationDescriptor> = emptyList<AnnotationDescriptor>().iterator()

   public override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
      return if (fqName == this.fqNameToMatch) {
         MatchedAnnotationDescriptor
      } else {
         null
      }
   }
}
