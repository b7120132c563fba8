package apdu


/**
 * @property errorCode : a SW code related with the fail operation
 */
data class ApduErrorData(
    val errorCode: ByteArray
):
    ApduData()
