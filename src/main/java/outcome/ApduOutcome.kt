package outcome

/**
 * What reading one of the validator's messages gave: its data, or a failure (already logged).
 */
sealed class ApduOutcome<out T> {
    class Success<T>(val value: T) : ApduOutcome<T>()
    class Failure<T> : ApduOutcome<T>()
}
