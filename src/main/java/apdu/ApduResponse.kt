package apdu

/**
 * Pairs a success flag with the raw response bytes.
 */
class ApduResponse(val success: Boolean, val response: ByteArray)
