package app.comparables

/**
 * Comparator reverse object.
 * Static reverse comparator object.
 */
object ReverseOrderComparator : Comparator<Comparable<Any>> {

    override fun compare(c1: Comparable<Any>, c2: Comparable<Any>): Int {
        // Arguments are swapped, so c1 greater than c2 gives a negative result.
        return c2.compareTo(c1)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }
}
