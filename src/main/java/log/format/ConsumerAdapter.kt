/*
 * Adapts a one-argument callback to a two-argument function by ignoring the Unit argument.
 */
package log.format

class ConsumerAdapter<T>(
    val callback: (T) -> Unit,
) : (T, Unit) -> Unit {
    override fun invoke(first: T, second: Unit) {
        callback(first)
    }
}
