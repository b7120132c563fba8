/*
 * A do-nothing action that DigitalSelbeRenView binds for the Unavailable status.
 */
package selberen.ui

internal object DigitalNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
