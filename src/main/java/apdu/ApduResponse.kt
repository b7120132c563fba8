package apdu

/**
 * Pairs an error flag with the raw response bytes.
 */
class ApduResponse(val isError: Boolean, val response: ByteArray)
