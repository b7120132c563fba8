/*
 * Mutable pair of an ApduResponse and a DraviTraState, null until set.
 */
package apdu

class DraviTraResponseState {
    var response: ApduResponse? = null
    var draviTra: DraviTraState? = null
}
