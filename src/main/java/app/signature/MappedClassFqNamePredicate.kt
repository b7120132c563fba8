/*
 * Tests a type's declared classifier against the FqName held at JavaToKotlinClassMap.g. The
 * classifier's name is compared with that FqName's f() result, and the classifier's c() result is
 * compared with the FqName itself.
 */
package app.signature

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.c
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

public object MappedClassFqNamePredicate : (UnwrappedType) -> Boolean {
   public override fun invoke(type: UnwrappedType): Boolean {
      val typeDescriptor: ClassifierDescriptor? = type.constructor.declarationDescriptor
      // A type whose constructor has no declaring classifier never matches.
      return if (typeDescriptor == null) {
         false
      } else {
         val name: Name = typeDescriptor.getName()
         val mappedFqName: FqName = JavaToKotlinClassMap.g
         // Both checks must hold. The name comparison runs first, so the c() call is skipped when
         // the names differ.
         name == mappedFqName.f() && typeDescriptor.c() == mappedFqName
      }
   }
}
