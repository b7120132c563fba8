/*
 * Reads all stored payment cards on the IO dispatcher and returns them in a SuccessResult with no
 * error.
 */
package app.paymentcards

import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import cards.CardsModule as AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.livedata.SuccessResult

class CardsLoader {

    suspend fun loadCards(): SuccessResult<List<PaymentCard>> {
        var cards = emptyList<PaymentCard>()
        withContext(Dispatchers.IO) {
            cards = AppDatabase.paymentCardDao.getAll()

        }

        // The result is always a success. An exception from getAll propagates to the caller
        // instead of becoming an error result.
        return SuccessResult(cards, null)
    }

}
