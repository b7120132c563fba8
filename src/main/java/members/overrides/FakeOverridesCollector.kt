/*
 * Builds the member list of a scope as its own functions followed by fake overrides inherited from
 * supertypes. Callable members from every supertype are pooled, grouped by name and then split
 * into function and non-function groups. Each group is passed to OverridingUtil.e.h along with the
 * scope's same-named functions, or an empty list for non-functions. A callback object appends
 * results to a shared list, which is read only after every group is processed.
 */
package members.overrides

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.`GivenFunctionsMemberScope$createFakeOverrides$4`
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt

class FakeOverridesCollector(
    @JvmField val scope: GivenFunctionsMemberScope
) : Lambda<List<DeclarationDescriptor>>(0), Function0<List<DeclarationDescriptor>> {
    override fun invoke(): List<DeclarationDescriptor> {
        val functions = scope.h()
        // Starting capacity 3 is only a sizing hint; the list grows as the callback adds
        // descriptors.
        val result = ArrayList<DeclarationDescriptor>(3)
        val superScopes = scope.containingClass.typeConstructor.supertypes
        // Members of all supertypes are concatenated in supertype order, so a name inherited from
        // two supertypes lands in one group.
        val all = superScopes.flatMap {
            ResolutionScope.DefaultImpls.a(it.s(), null, 3)
        }
        // Descriptors that are not callable members are dropped and never reach override handling.
        val allMembers = all.filterIsInstance<CallableMemberDescriptor>()
        val byName = allMembers.groupBy { it.name }
        byName.forEach { (name, members) ->
            members.groupBy { it is FunctionDescriptor }.forEach { (isFunction, group) ->
                // only functions declared in this scope can override super functions
                val fromCurrent = if (isFunction) {
                    functions.filter { it.name == name }
                } else {
                    emptyList()
                }
                // Called once per name and kind pair; results arrive only through the callback,
                // which shares the result list.
                OverridingUtil.e.h(
                    name,
                    group,
                    fromCurrent,
                    scope.containingClass,
                    `GivenFunctionsMemberScope$createFakeOverrides$4`(result, scope)
                )
            }
        }
        // The scope's own functions always come first, followed by the collected entries after
        // CollectionsKt.b has processed them.
        return functions + CollectionsKt.b(result)
    }
}
