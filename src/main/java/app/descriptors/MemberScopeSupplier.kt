package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ScopesHolderForClass
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

// Builds the member scope by applying the holder's factory to its stored argument
class MemberScopeSupplier(private val holder: ScopesHolderForClass<MemberScope>) : () -> MemberScope {
    /**
     * A new scope is built on every call; this class caches nothing.
     */
    override fun invoke(): MemberScope = holder.b.invoke(holder.c)
}
