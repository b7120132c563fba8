/*
 * Holds a protocol version with a symmetric key as APDU data.
 */
package apdu


data class ApduValHelloData(
    val protocolVersion: Int,
    val symmetricKeyValue: ByteArray
) :
    ApduData()
