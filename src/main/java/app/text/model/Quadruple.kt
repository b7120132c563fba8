/*
 * Holder of four optional Slot values whose equality and hash cover all four fields in order.
 */
package app.text.model

/**
 * Holds four optional [Slot] values.
 */
class Quadruple(
        val first:  Slot? = null,
        val second: Slot? = null,
        val third:  Slot? = null,
        val fourth: Slot? = null) {

    /**
     * Two nulls in the same position count as equal, and the first differing field returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Quadruple) {
            return false
        }
        if (first != other.first) {
            return false
        }
        if (second != other.second) {
            return false
        }
        if (third != other.third) {
            return false
        }
        if (fourth != other.fourth) {
            return false
        }
        return true
    }

    /**
     * Nulls hash to 0 and each step multiplies by 31, so position matters: (a, null) and (null, a)
     * usually hash differently.
     */
    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        result = 31 * result + (fourth?.hashCode() ?: 0)
        return result
    }
}
