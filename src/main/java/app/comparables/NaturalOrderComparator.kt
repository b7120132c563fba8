package app.comparables

/**
 * Comparator natural order object.
 * This object uses natural order, avoiding allocation of a comparator.
 */
object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(c1: Comparable<Any>, c2: Comparable<Any>): Int {
        return c1.compareTo(c2)
    }

    /**
     * Returns the shared ReverseOrderComparator object, so reversing allocates no new comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseOrderComparator
    }
}
