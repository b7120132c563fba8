/*
 * A do-nothing action that DigitalSelbeRenView binds while registration is in progress.
 */
package selberen.ui

internal object DigitalNoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
