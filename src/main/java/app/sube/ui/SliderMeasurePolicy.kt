/*
 * Measures by delegating to scrollState. Its f call returns width and height packed into one Long,
 * and the placement lambda given to measureScope.F later calls scrollState.e with the same
 * measurables.
 */
package app.sube.ui

import Y0.D_2
import Y0.E_2
import Y0.F_2
import Y0.G_2
import Y0.P_2
import log.format.o0_2
import y1.o_2
import y1.x_2

class SliderMeasurePolicy(
    private val stateHolder: o0_2<Unit>,
    private val scrollState: x_2,
    private val padding: o_2,
    private val textColor: o0_2<Boolean>
) : E_2 {
    override fun c(
        measureScope: G_2,
        measurables: List<D_2>,
        j: Long
    ): F_2 {
        // read the states so that changes trigger a new measure
        this.stateHolder.value
        val layoutResult = this.scrollState.f(j, measureScope.layoutDirection, this.padding, measurables)
        this.textColor.value
        // Width is in the upper 32 bits and height in the lower 32. For example,
        // 0x0000006400000032 gives width 100 and height 50.
        val width = (layoutResult shr 32).toInt()
        val height = (layoutResult and 0xffffffffL).toInt()
        return measureScope.F(width, height, emptyMap()) { placeableScope: P_2.a_2 ->
            this.scrollState.e(placeableScope, measurables)
        }
    }
}
