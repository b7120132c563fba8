package outcome

/**
 * The frame of one of the phone's messages to the validator, or a failure to build it (already logged).
 */
sealed class ApduResult {
    class Success(val value: ByteArray) : ApduResult()
    class Failure : ApduResult()
}
