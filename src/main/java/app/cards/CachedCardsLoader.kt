/*
 * Loads the locally stored third-party cards from the card DAO on the IO dispatcher and returns
 * them as a success, with no error branch.
 */
package app.cards

import cards.CardsModule as AppDatabase
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import com.quadero.subecharge.api.mobile_exchange.model.SelbeRen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CachedCardsLoader {

    suspend fun loadCards(): RepositoryResult<List<SelbeRen>> {
        var cards: List<SelbeRen> = emptyList()
        withContext(Dispatchers.IO) {
            cards = AppDatabase.selbeRenDao
                .getThirdPartyCards()
        }
        // An empty table still gives a success, holding an empty list.
        return SuccessResult(cards, null)
    }
}
