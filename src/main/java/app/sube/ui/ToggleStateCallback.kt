/*
 * Each call inverts openState and sets enabled.d to true, so d stays true after any number of
 * calls.
 */
package app.sube.ui

import log.format.o0_2
import y1.o_2

class ToggleStateCallback(
    private val openState: o0_2<Boolean>,
    private val enabled: o_2
) : Function0<Unit> {
    override fun invoke() {
        this.openState.value = !this.openState.value
        this.enabled.d = true
    }
}
