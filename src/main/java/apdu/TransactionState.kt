/*
 * Mutable pair of an ApduResponse and a TransactionHolder, null until set.
 */
package apdu

class TransactionState {
    var response: ApduResponse? = null
    var transaction: TransactionHolder? = null
}
