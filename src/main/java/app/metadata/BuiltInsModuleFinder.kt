/*
 * Picks one BuiltInsPackageFragment from a module. It takes the result of
 * M(JvmBuiltInClassDescriptorFactory.f).G(), keeps only the BuiltInsPackageFragment elements, and
 * passes that list to p_2.B. That result is then cast back to a fragment.
 */
package app.metadata

import Re.p_2
import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsPackageFragment
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

class BuiltInsModuleFinder : Function1<ModuleDescriptor, BuiltInsPackageFragment> {
    override fun invoke(module: ModuleDescriptor): BuiltInsPackageFragment {
        return p_2.B(
            (module.M(JvmBuiltInClassDescriptorFactory.f).G() as Iterable<*>)
                .filterIsInstance<BuiltInsPackageFragment>()
        ) as BuiltInsPackageFragment
    }

    companion object {
        /**
         * The finder holds no state, so one shared instance serves every caller.
         */
        val instance = BuiltInsModuleFinder()
    }
}
