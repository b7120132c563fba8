/*
 * Holds the updated token and result data sliced out by parseTrxResult.
 */
package apdu


data class ApduValTrxResultData(
    val updatedDraviTra: ByteArray,
    val valTrxResultData: ByteArray
) : ApduData()
