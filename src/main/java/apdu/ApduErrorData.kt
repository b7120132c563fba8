package apdu

import apdu.model.ApduData

/**
 * @property errorCode : a SW code related with the fail operation
 */
data class ApduErrorData(
    val errorCode: ByteArray
):
    ApduData()
