/*
 * A callback that takes Unit and does nothing, passed as onSuccess where a result needs no
 * handling.
 */
package app.movements4

object UnitCallbackHandler : (Unit) -> Unit {
    override fun invoke(unit: Unit) = Unit
}
