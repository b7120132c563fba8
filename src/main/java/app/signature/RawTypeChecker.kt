/*
 * Predicate that is true only when the type is an instance of RawType, with no further inspection.
 */
package app.signature

import kotlin.reflect.jvm.internal.impl.types.RawType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

public object RawTypeChecker : (UnwrappedType) -> Boolean {
   public override fun invoke(type: UnwrappedType): Boolean = type is RawType
}
