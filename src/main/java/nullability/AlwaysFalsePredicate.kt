package nullability

/**
 * Predicate that always returns false.
 */

internal object AlwaysFalsePredicate : (Any) -> Boolean {
    /**
     * Ignores its argument, so every value is rejected.
     */
    override fun invoke(value: Any): Boolean = false
}
