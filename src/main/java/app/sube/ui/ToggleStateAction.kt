/*
 * Each call flips stateFlow's Boolean and sets handlesSemantics.d to true. Two calls restore the
 * value but leave d true.
 */
package app.sube.ui

import log.format.o0_2
import y1.o_2

class ToggleStateAction(
    private val stateFlow: o0_2<Boolean>,
    private val handlesSemantics: o_2
) : Function0<Unit> {
    override fun invoke() {
        this.stateFlow.value = !this.stateFlow.value
        this.handlesSemantics.d = true
    }
}
