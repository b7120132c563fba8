package cards

import app.storage3.PaymentCardDao
import app.storage3.SelbeRenDao
import app.storage3.UserActivityDao

/**
 * Holds the card, payment-card and activity DAOs that SubeApp hands over at start-up; the card
 * repositories reach them as AppDatabase.
 */
object CardsModule {

    lateinit var selbeRenDao: SelbeRenDao
        private set

    lateinit var paymentCardDao: PaymentCardDao
        private set

    lateinit var activityDao: UserActivityDao
        private set

    fun init(selbeRenDao: SelbeRenDao, paymentCardDao: PaymentCardDao, activityDao: UserActivityDao) {
        this.selbeRenDao = selbeRenDao
        this.paymentCardDao = paymentCardDao
        this.activityDao = activityDao
    }
}
