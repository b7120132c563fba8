package apdu

import com.quadero.subedigital.trippayment.data.model.UDTransaction

/**
 * Mutable holder for a [UDTransaction].
 */
class TransactionHolder {
    /**
     * This is null until a caller assigns a transaction, so readers must handle null.
     */
    var transaction: UDTransaction? = null
}
