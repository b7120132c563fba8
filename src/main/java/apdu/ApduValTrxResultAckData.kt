/*
 * Holds the length-prefixed result bytes that parseTrxResultAck takes from the ack.
 */
package apdu


data class ApduValTrxResultAckData(
    val confirmedTransaction: ByteArray
) : ApduData()
