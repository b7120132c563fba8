/*
 * Deletes one stored transaction through the owning repository's pending DAO each time it is
 * invoked.
 */
package pendingtransaction

import com.quadero.subedigital.trippayment.data.model.UDTransaction

internal class SendTransactionLambda(
    private val owner: PendingTransactionRepository,
    private val transaction: UDTransaction
) {

    suspend operator fun invoke() {
        owner.pendingDao.delete(transaction)
    }

}
