package app.counter

/**
 * A simple mutable counter holding a single count value.
 */
data class DeltaCounter(var count: Int = 0) {
}
