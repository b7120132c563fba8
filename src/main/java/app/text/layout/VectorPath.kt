/*
 * Describes a vector path by value: equals and hashCode cover every constructor field. instanceId
 * comes from a shared counter and is left out of both, so equal instances keep different ids.
 */
package app.text.layout

import app.graphics.compat.Color
import hashing.ColorUtils
import units.FloatEquality

/**
 * Immutable description of a vector image with its root [GroupNode].
 *
 * Every instance gets a unique [instanceId] from a shared counter.
 */
internal class VectorPath(
    val name: String,
    val trimPathStart: Float,
    val trimPathEnd: Float,
    val trimPathOffset: Float,
    val fillAlpha: Float,
    val brush: GroupNode,
    val fillColor: Color,
    val fillType: Int,
    val antiAlias: Boolean
) {

    /**
     * The postfix increment under a private lock returns the old count, so the first instance gets
     * 0 and concurrent constructions do not read the same count.
     */
    val instanceId: Int = synchronized(lock) {
        instanceCount++
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is VectorPath) {
            return false
        }

        // trimPathStart and trimPathEnd compare through FloatEquality, and the other floats
        // compare with plain ==.
        return name == other.name &&
            FloatEquality.equal(trimPathStart, other.trimPathStart) &&
            FloatEquality.equal(trimPathEnd, other.trimPathEnd) &&
            trimPathOffset == other.trimPathOffset &&
            fillAlpha == other.fillAlpha &&
            brush == other.brush &&
            fillColor == other.fillColor &&
            fillType == other.fillType &&
            antiAlias == other.antiAlias
    }

    override fun hashCode(): Int {
        var result = name.hashCode() * 31
        result = ColorUtils.hash(trimPathStart, result, 31)
        result = ColorUtils.hash(trimPathEnd, result, 31)
        result = ColorUtils.hash(trimPathOffset, result, 31)
        result = ColorUtils.hash(fillAlpha, result, 31)
        result += brush.hashCode()
        result *= 31
        result += fillColor.hashCode()
        result *= 31
        result += fillType
        result *= 31
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses for true and false.
        result += if (antiAlias) 1231 else 1237
        return result
    }

    private class InstanceLock {
    }

    companion object {
        private val lock = InstanceLock()
        private var instanceCount: Int = 0
    }
}
