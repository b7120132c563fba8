package app.builtins

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl

/**
 * A function object whose invoke passes StandardNames.h to the module's M and returns s() called
 * on that result.
 */
class BuiltInsProvider(val module: ModuleDescriptorImpl) : () -> Any? {
    override fun invoke(): Any? {
        return module.M(StandardNames.h).s()
    }
}
