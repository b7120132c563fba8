/*
 * Continuation for the owner's runUpdate: on resume it stores the result, sets label's sign bit
 * and calls runUpdate again with itself.
 */
package accessibility.tree

import kotlin.coroutines.jvm.internal.ContinuationImpl
import updates.UpdateCursor

class UpdateContinuation(
    @JvmField val outer: AccessibilityTreeOwner,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    lateinit var owner: AccessibilityTreeOwner
    lateinit var cursor: UpdateCursor
    @JvmField var result: Any? = null

    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = outer.runUpdate(
        apply {
            this.result = result
            // OR with Integer.MIN_VALUE sets the sign bit and keeps label's lower bits unchanged.
            label = label or Integer.MIN_VALUE
        }
    )
}
