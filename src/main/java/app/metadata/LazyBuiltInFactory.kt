/*
 * Builds one of two objects, chosen by mode, anew on each call with nothing cached. Mode 0
 * assembles an abstract interface class descriptor from a JvmBuiltInClassDescriptorFactory and a
 * LockBasedStorageManager. Any other mode returns a preferences DataStore file under the app's
 * files directory. If source or extra do not match the chosen branch, the first cast throws
 * ClassCastException.
 */
package app.metadata

import android.content.Context
import java.io.File
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.builtins.jvm.CloneableClassScope
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.collections.emptySet

class LazyBuiltInFactory(
    private val mode: Int,
    private val source: Any,
    private val extra: Any,
) : Function0<Any> {
    override fun invoke(): Any {
        return when(mode) {
            0 -> {
                val jvmBuiltInClassDescriptorFactory: JvmBuiltInClassDescriptorFactory =
                    source as JvmBuiltInClassDescriptorFactory

                val computeContainingDeclaration: Function1<ModuleDescriptor, DeclarationDescriptor> =
                    jvmBuiltInClassDescriptorFactory.b
                val builtinsModule: ModuleDescriptorImpl = jvmBuiltInClassDescriptorFactory.a
                // The containing declaration comes from applying the factory's own b function to
                // its module a, so the new class is placed wherever that function puts it.
                val containingDeclaration = computeContainingDeclaration.invoke(builtinsModule)

                val cloneableName = JvmBuiltInClassDescriptorFactory.g
                val abstract = Modality.ABSTRACT
                val member = Re.f_2.b(builtinsModule.d.e())
                val lockBasedStorageManager = extra as LockBasedStorageManager
                val kind = ClassKind.INTERFACE
                val classImpl = ClassDescriptorImpl(
                    containingDeclaration,
                    cloneableName,
                    abstract,
                    kind,
                    member as Collection<KotlinType>,
                    lockBasedStorageManager
                )

                // The scope is attached after construction because CloneableClassScope needs the
                // finished classImpl. L0 also receives an empty set and null.
                classImpl.L0(
                    CloneableClassScope(
                        lockBasedStorageManager,
                        classImpl
                    ),
                    emptySet(),
                    null
                )

                classImpl
            }
            else -> {
                val context = source as Context
                val prop = extra as s2.c_2
                // Example: if prop.a is "settings", the result is
                // filesDir/datastore/settings.preferences_pb. It is taken from the application
                // context, so any Context of the app gives the same path.
                val datastoreFile = "${prop.a}.preferences_pb"

                File(context.applicationContext.filesDir, "datastore/$datastoreFile")
            }
        }
    }
}
