package scroll.capture

/**
 * Accumulates the amounts returned by [transform] into [total].
 *
 * Use [accumulate] to update the internal total.
 */
internal class ScrollAccumulator(
  /**
   * The index of this accumulator.
   */
  val index: Int,
  val transform: suspend (Float) -> Float
) {
  /**
   * Running sum of the consumed amounts. It starts at zero and is never reset here.
   */
  var total = 0f
  suspend fun accumulate(amount: Float) {
    // Pass the requested amount to the transform and add its result to the total.
    val amountConsumed = transform(amount)
    // The transform's result is added, which can differ from the amount requested.
    total += amountConsumed
  }
}
