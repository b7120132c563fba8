package app.comparables

/**
 * Provides static utility methods for comparing [Comparables][Comparable].
 */
open class ComparableUtils {
    companion object {
        /**
         * Compare two objects using a `null-safe` natural ordering.
         * The value `null` is considered to be less than any non-`null`.
         * @param c1  the first object to compare, may be `null`
         * @param c2  the second object to compare, may be `null`
         * @param <T> type of the values processed by this method
         * @return a negative integer, zero, or a positive integer when the first argument
         * is less than, equal to, or greater than the second
         */
        @JvmStatic
        fun <T : Comparable<T>?> compareNullsFirst(c1: T?, c2: T?): Int {
            // The identity check covers both-null and the same instance, returning 0 without
            // calling compareTo.
            return if (c1 === c2) {
                0
            } else if (c1 == null) {
                -1
            } else if (c2 == null) {
                1
            } else {
                // Both values are non-null here. For example, (null, 5) gives -1 and (5, null)
                // gives 1.
                c1.compareTo(c2)
            }
        }
    }
}
