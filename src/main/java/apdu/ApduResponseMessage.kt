/*
 * Mutable pair of an ApduResponse and a message, both null until set.
 */
package apdu

class ApduResponseMessage {
    var response: ApduResponse? = null
    var message: String? = null
}
