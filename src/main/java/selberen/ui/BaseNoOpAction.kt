/*
 * A shared do-nothing action, which BaseSelbeRenView's init binds before any real status arrives.
 */
package selberen.ui

internal object BaseNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
