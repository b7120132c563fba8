/*
 * A layout policy that ignores its children and takes the full maximum width and height of the
 * incoming constraints, placing nothing and reporting no alignment lines.
 */
package ui.text

import ui.measure.LayoutPolicy
import ui.measure.MeasureContext
import ui.measure.MeasureOutcome
import ui.measure.MeasuredChild
import ui.unit.ConstraintValues
import util.collections.EmptyMapHolder

val TextMeasurePolicy: LayoutPolicy = object : LayoutPolicy {
    override fun measure(measureScope: MeasureContext, measurables: List<MeasuredChild>, constraints: Long): MeasureOutcome {
        // For constraints of 0..300 by 0..120, the node is sized 300×120; the packed Long is read
        // only through ConstraintValues.
        val maxWidth = ConstraintValues.maxWidth(constraints)
        val maxHeight = ConstraintValues.maxHeight(constraints)
        return measureScope.layout(maxWidth, maxHeight, EmptyMapHolder.instance) {}
    }
}
