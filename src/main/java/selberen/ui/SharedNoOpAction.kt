/*
 * A do-nothing action that PhysicalSelbeRenView binds while an account is updating.
 */
package selberen.ui

internal object SharedNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
