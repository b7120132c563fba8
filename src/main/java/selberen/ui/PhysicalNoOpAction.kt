/*
 * A do-nothing action that PhysicalSelbeRenView binds for the Unknown status.
 */
package selberen.ui

internal object PhysicalNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
