/*
 * Refreshes the local card store from the remote repository, then answers with the third-party
 * cards read back locally. A failed fetch returns its error at once and leaves the store
 * untouched. Otherwise the fetched cards are inserted, and local rows whose serials were not
 * fetched are pruned before the re-read.
 */
package app.cards

import activities.MobileExchangeRepository
import cards.CardsModule as AppDatabase
import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import app.logging.Logger2
import com.quadero.subecharge.api.mobile_exchange.model.SelbeRen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelbeRenSyncer(private val subePayRepository: MobileExchangeRepository) {

    suspend fun syncCards(): RepositoryResult<List<SelbeRen>> {
        val result: RepositoryResult<List<SelbeRen>> = subePayRepository.getPaymentCards()
        if (result !is SuccessResult<List<SelbeRen>>) {
            return ErrorResult<List<SelbeRen>>(result.error!!)
        }
        val cards: List<SelbeRen> = result.value
        // Store the fetched cards and drop local ones no longer returned; failures only get logged
        try {
            AppDatabase.selbeRenDao.insert(cards)
            val serials: ArrayList<String> = ArrayList<String>(cards.size)
            for (card in cards) {
                serials.add(card.externalCardSerialNumber)
            }
            // This runs after the insert so that fetched cards survive it. For example, local A,
            // B, C with fetched B, C leaves only B and C.
            AppDatabase.selbeRenDao.deleteNotIn(serials)
        } catch (e: Exception) {
            Logger2.error(e)
        }
        // This re-reads the database instead of returning the fetched list, so a failed write
        // still yields whatever cards were stored before.
        return SuccessResult(this.loadLocalCards(), null)
    }

    private suspend fun loadLocalCards(): List<SelbeRen> {
        var cards: List<SelbeRen> = emptyList()
        withContext(Dispatchers.IO) {
            cards = AppDatabase.selbeRenDao.getThirdPartyCards()
        }
        return cards
    }
}
