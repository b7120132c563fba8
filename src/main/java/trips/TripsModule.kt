package trips

import app.movements.data.LastMovementDao
import app.movements.data.LineBranchesDao
import trippayment.PendingTransactionDao

/**
 * Holds the trip DAOs that SubeApp hands over at start-up; the trip repositories reach them as
 * DaoProvider.
 */
object TripsModule {

    lateinit var lastTripDao: LastMovementDao
        private set

    lateinit var linesDao: LineBranchesDao
        private set

    lateinit var pendingTransactionsDao: PendingTransactionDao
        private set

    fun init(lastTripDao: LastMovementDao, linesDao: LineBranchesDao, pendingTransactionsDao: PendingTransactionDao) {
        this.lastTripDao = lastTripDao
        this.linesDao = linesDao
        this.pendingTransactionsDao = pendingTransactionsDao
    }
}
