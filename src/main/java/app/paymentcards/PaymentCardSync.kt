/*
 * Pulls payment cards from the remote repository and mirrors them into the local database, then
 * returns what the database holds. A failed remote sync returns its error. A failing database
 * write is only logged, and the stored cards are still read and returned.
 */
package app.paymentcards

import activities.MobileExchangeRepository
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import cards.CardsModule as AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import app.logging.Logger2

class PaymentCardSync(private val subePayRepository: MobileExchangeRepository) {

    suspend fun syncCards(): RepositoryResult<List<PaymentCard>> {
        val syncResult = subePayRepository.syncPaymentCards()
        if (syncResult is SuccessResult) {
            val cards = syncResult.value
            try {
                // These writes run on the caller's dispatcher, unlike the read in fetchCards,
                // which switches to IO.
                AppDatabase.paymentCardDao.insert(cards)
                // delete not-listed cards
                val ids = cards.map { it.cardPaymentTokenId }
                AppDatabase.paymentCardDao.deleteNotIn(ids)
            }
            catch (e: Exception) {
                Logger2.error(e)
            }
            // ignore list from remote api, now read from db
            return SuccessResult(fetchCards(), null)
        } else {
            // This assumes a non-success result always carries an error; if it is null, the !!
            // throws.
            return ErrorResult(syncResult.error!!)
        }
    }

    private suspend fun fetchCards(): List<PaymentCard> {
        var cards = emptyList<PaymentCard>()
        withContext(Dispatchers.IO) {
            cards = AppDatabase.paymentCardDao.getAll()
        }
        return cards
    }

}
