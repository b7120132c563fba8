/*
 * Supplies a SimpleType on demand, read from the customizer through a.d.e() on every call.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.types.SimpleType

class AnyTypeProvider(private val customizer: JvmBuiltInsCustomizer) : Function0<SimpleType> {
    override fun invoke(): SimpleType {
        return customizer.a.d.e()
    }
}
